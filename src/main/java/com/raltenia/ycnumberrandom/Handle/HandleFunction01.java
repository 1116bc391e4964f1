/*
 * Static helpers that open other screens or apps and turn views into images. Most build an Intent
 * and pass it to context.startActivity, adding FLAG_ACTIVITY_NEW_TASK where the context may not be
 * an Activity. feedback shows a confirm dialog whose confirm button runs sendMail.
 * loadBitmapFromView measures and lays out a view through layoutView before drawing it, and
 * getTimeFormat splits a millisecond count into clock text and hundredths.
 */
package com.raltenia.ycnumberrandom.Handle;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.raltenia.ycnumberrandom.NumberRandomApplication;
import com.raltenia.ycnumberrandom.R;
import com.raltenia.ycnumberrandom.Utils.PhoneUtil;
import com.raltenia.ycnumberrandom.WebViewActivity;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

public class HandleFunction01 {
	/**
	 * 反馈
	 */
	public static void feedback(Context context) {
		// Confirm runs sendMail, and the cancel listener runs no code.
		YYSDK.getInstance().showSure(context, "联系我们", "我们的邮箱：support@contact.example", "取消", "现在去发邮件", true, true, new OnConfirmListener() {
			@Override
			public void onConfirm() {
				sendMail(context);
			}
		}, new OnCancelListener() {
			@Override
			public void onCancel() {
			}
		});
	}
	/**
	 * 打开邮箱
	 */
	private static void sendMail(Context context) {
		try {
			// The address is copied to the clipboard first, so the user still has it if starting
			// the mail intent fails and the catch shows a warning.
			NumberRandomApplication.getInstance().CopyToClipboard("support@contact.example");
			ToastUtil.success("邮箱地址复制成功！");
			// ACTION_SENDTO with a mailto: URI targets mail apps. The subject is the app name in
			// 《》 plus the device brand. The body is the model and Android version, followed by a
			// string resource.
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			String content = "【手机品牌】" + PhoneUtil.getModel() + "\n【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" + NumberRandomApplication.getContext().getString(R.string.qsn);
			intent.setData(Uri.parse("mailto:" + "support@contact.example"));
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + PhoneUtil.getBrand());
			intent.putExtra(Intent.EXTRA_TEXT, content);
			// Needed because context may not be an Activity, and starting an activity from another
			// context without this flag throws.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			ToastUtil.warning("出错了");
			e.printStackTrace();
		}
	}
	private static String getString(int id) {
		// Wraps a string resource in title marks, e.g. 《Name》.
		return "《" + NumberRandomApplication.getContext().getString(id) + "》";
	}

	/**
	 * 跳转Web
	 */
	public static void Jump_web(Context context,String title,String url) {
		// 创建意图对象
		Intent intent = new Intent(context, WebViewActivity.class);

		//传递参数,标题，链接，

		intent.putExtra("title",title);
		intent.putExtra("url",url);
		context.startActivity(intent);
	}


	/**
	 * 跳转去应用市场里面评价
	 * @param context
	 */
	public static void go_new(Context context){
		// Depending on YYPerUtils' device check, this either searches the store by app name or
		// opens this package's details page, both through the market: scheme. If no app handles
		// the intent, startActivity throws and a toast reports the failure.
		if (YYPerUtils.isXiaoMi()){
			try{
				Intent intent = new Intent("android.intent.action.VIEW",
						Uri.parse("market://search?q="+context.getString(R.string.app_name)));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}catch (Exception ex){
				ex.printStackTrace();
				ToastUtil.err("搜索失败");
			}
		}else {
			try{
				Intent intent = new Intent("android.intent.action.VIEW",
						Uri.parse("market://details?id="+context.getPackageName()));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}catch (Exception ex){
				ex.printStackTrace();
				ToastUtil.err("搜索失败");
			}
		}
	}

	/**
	 * 跳转
	 */
	public static <T>void Jump_Common(Context context, Class<T> tClass) {
		Intent intent = new Intent(context, tClass);
		// Starting an Activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
		// so the flag is added only in that case.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
	/**
	 * 把 View 绘制成 Bitmap
	 * @param view
	 */
	public static Bitmap loadBitmapFromView(View view){
		// Layout must come first: a view not yet laid out reports 0 width and height, and
		// createBitmap throws on 0.
		layoutView(view);
		int w = view.getWidth();
		int h = view.getHeight();
		// ARGB_8888 takes 4 bytes per pixel, e.g. 1080×3000 needs about 13 MB.
		Bitmap bmp = Bitmap.createBitmap(w, h, Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		c.drawColor(Color.TRANSPARENT);
		view.layout(0, 0, w, h);
		view.draw(c);

		return bmp;
	}

	private static void layoutView(View v) {

		int screenWidth = NumberRandomApplication.mWidth;
		int screeheight = NumberRandomApplication.mHeight;
		// The first layout gives screen-sized bounds. Measuring then fixes the width to the screen
		// and lets the height grow up to 10000 px. The final layout uses the measured size, so
		// tall content is not cut at the screen height.
		v.layout(0, 0, screenWidth, screeheight);
		int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth,
				View.MeasureSpec.EXACTLY);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(10000,
				View.MeasureSpec.AT_MOST);
		v.measure(widthSpec, heightSpec);
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
	}

	/**
	 * 本地图片转换成Bitmap
	 */
	public static Bitmap convertBitmapTo(String path) {
		// Returns null when the file is missing or cannot be decoded.
		return BitmapFactory.decodeFile(path);
	}
	/**
	 * 设置超链接，跳到默认浏览器
	 *
	 */
	public static void openUrlInBrowser(Context context, String article_url) {
		Uri uri = Uri.parse(article_url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		/*
		 * 检查ACTION_VIEW 的intent是否存在
		 */
		ComponentName componentName = intent.resolveActivity(context.getPackageManager());
		if(null!=componentName){
			context.startActivity(intent);
		}
	}

	/**
	 * 格式化时间：时:分:秒 和 百分之一秒
	 * @param time
	 * @return
	 */
	public static StringBuilder[] getTimeFormat(long time){

		// time is in milliseconds. For 3,723,450: 3723 whole seconds give second 3, minute 62 % 60
		// = 2 and hour 1, and mm is 372345 % 100 = 45. The result is "01:02:03" and "45".
		int second = (int)(time/1000 % 60);
		int minute = (int)(time/1000 / 60)%60;
		// Hours are not wrapped, so 100 hours or more print as three digits.
		int hour = (int)(time/1000 / 3600);
		int mm = (int) (time/10%100);
		StringBuilder[] timeString = new StringBuilder[]{new StringBuilder(),new StringBuilder()};

		if (hour < 10) {
			timeString[0].append('0').append(String.valueOf(hour));
		}else{
			timeString[0].append(String.valueOf(hour));
		}

		timeString[0].append(':');
		if (minute < 10) {
			timeString[0].append('0').append(String.valueOf(minute));
		}else{
			timeString[0].append(String.valueOf(minute));
		}

		timeString[0].append(':');
		if (second < 10) {
			timeString[0].append('0').append(String.valueOf(second));
		}else{
			timeString[0].append(String.valueOf(second));
		}

		if (mm < 10) {
			timeString[1].append('0').append(mm);
		}else{
			timeString[1].append(mm);
		}
		return timeString;

	}

}
