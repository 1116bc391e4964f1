package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;

/**
 * Stand-in for the maker's view SDK (not served by any registry): its dialogs, as plain system
 * dialogs. The two lists of personal information and third-party sharing are the SDK's own pages;
 * this stand-in shows a placeholder dialog for each.
 */
public class YYSDK {

    private static final YYSDK ourInstance = new YYSDK();

    public static YYSDK getInstance() {
        return ourInstance;
    }

    /** A confirm dialog: sureText calls onConfirm, cancelText onCancel. */
    public void showSure(Context context, String title, String message, String cancelText, String sureText,
                         boolean cancelable, boolean cancelOnTouchOutside, OnConfirmListener onConfirmListener,
                         OnCancelListener onCancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText, (d, which) -> onCancelListener.onCancel())
                .setPositiveButton(sureText, (d, which) -> onConfirmListener.onConfirm())
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    /** A list at the bottom; a choice calls onSelect(position, text). */
    public void showBottomListMenu(Context context, String title, String[] items, OnSelectListener onSelectListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (d, which) -> onSelectListener.onSelect(which, items[which]))
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /** A text field holding text; 确定 calls onConfirm with what it holds then. */
    public void showEdit(Context context, String title, String hint, String text, OnInputConfirmListener listener) {
        EditText edit = new EditText(context);
        edit.setHint(hint);
        edit.setText(text);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(edit)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.onConfirm(edit.getText().toString()))
                .show();
    }

    public void jumpShareList(Context context) {
        showList(context, "个人信息收集清单");
    }

    public void jumpShareSDK(Context context) {
        showList(context, "第三方信息共享清单");
    }

    private void showList(Context context, String title) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("此清单由视图SDK提供，这里是它的替身，没有内容。")
                .setPositiveButton("确定", null)
                .show();
    }
}
