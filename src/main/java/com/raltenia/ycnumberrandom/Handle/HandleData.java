/*
 * Static helpers around random numbers. The counter methods read an integer stored under a key
 * through the application singleton, change it and write it back; that store is the only state
 * they touch. The random methods draw integers in a range or fixed-width digit strings, with or
 * without repeats, then order them by the sorts code: 1 ascending, 2 descending, anything else
 * left as is. statisics and statisics_result sort the caller's list in place and build a
 * multi-line report from calculateSum, calculateAverage, calculateMode, calculatefrequency and
 * keepTwoDecimals.
 */
package com.raltenia.ycnumberrandom.Handle;

import android.util.Log;

import com.raltenia.ycnumberrandom.NumberRandomApplication;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class HandleData {
	/**
	 * 加数量
	 */
	public static void add(String key,int num){
		// Read, add, write. num may be negative.
		int value = NumberRandomApplication.getInstance().getIntegerData(key);
	    value += num;
	    NumberRandomApplication.getInstance().setIntegerData(key, value);
	}
	public static int subtract(String key){
		// No floor is applied, so a stored 0 becomes -1. The new value is returned.
		int value = NumberRandomApplication.getInstance().getIntegerData(key);
		value --;
		NumberRandomApplication.getInstance().setIntegerData(key, value);
		return value;
	}
	public static void count(String key){
		int value = NumberRandomApplication.getInstance().getIntegerData(key);
		value += 1;
		NumberRandomApplication.getInstance().setIntegerData(key, value);
	}
	/**
	 * 重新定义一个加
	 * @param key
	 * @return
	 */
	public static int count_(String key){
		// Same step as count, but it also returns the new value, e.g. a stored 4 gives 5.
		int value = NumberRandomApplication.getInstance().getIntegerData(key);
		value += 1;
		NumberRandomApplication.getInstance().setIntegerData(key, value);
		return value;
	}
	/**
	 * 保留2位小数
	 */
	public static String keepTwoDecimals(double num){
		// -0.0 also equals 0.00, so it takes this branch too.
		if(num == 0.00){
			return "0.00";
		}else {
			// DecimalFormat rounds half-even by default and always shows two places, e.g. 3.14159
			// gives "3.14" and 2 gives "2.00".
			return new DecimalFormat("0.00").format(num);
		}


	}
	/**
	 * dp 转换为像素
	 * @param size
	 * @return
	 */
	public static int dp(int size){
		float density = NumberRandomApplication.getContext().getResources().getDisplayMetrics().density;
		// The cast truncates, e.g. 10 dp at density 2.75 gives 27 px, not 28.
		return (int) (size*density);
	}

	/**
	 * 把集合的【】去掉
	 * @param nums
	 * @return
	 */
	public static  String conversion(List<String> nums){
		// List.toString joins items with ", ", so only the outer brackets go and the separators
		// stay.
		String text = nums.toString().replace("[", "").replace("]", "");
		// 如果大于 22
		if (text.length()>22){
			String head = text.substring(0,22);
			String trimmed = head.substring(0, head.lastIndexOf(","));
			text = trimmed+","+"…";
		}
		return text;
	}

	/**
	 * Integer类型的随机,返回一个集合List<Integer>例:[9, 8, 34, 41, 62, 26, 82, 5]
	 * @param min 最小值
	 * @param max 最大值
	 * @param counts 个数
	 * @param sorts 是否排序
	 * @return
	 */

	public static List<Integer> Randoms(Integer min, Integer max, Integer counts, Integer sorts){
		Random rand = new Random();
		List<Integer> result = new ArrayList<>();
		Log.d("测试","测试在此"+min+","+max+","+counts+","+sorts);
		while (result.size() < counts){
			// nextInt needs a positive bound, so max must be at least min. Both ends are included,
			// e.g. min 1 and max 6 give 1..6. Repeats are allowed, so the loop runs exactly counts
			// times.
			int value = rand.nextInt(max - min + 1) + min;
			result.add(value);

		}
		// The sort is done in place on the new list. Codes other than 1 and 2 keep the draw order.
		if (sorts==1) Collections.sort(result);
		else if (sorts==2){
			Collections.sort(result);
			Collections.reverse(result);
		}
		return result;
	}
	/**
	 * String类型的随机,返回一个集合List<String>例:[9, 8, 34, 41, 62, 26, 82, 5]
	 * @param digits 几位数
	 * @param counts 个数
	 * @param sorts 是否排序
	 * @return
	 */

	public static List<String> Randoms_(int digits, Integer counts, Integer sorts){
		Random rand = new Random();
		List<String> result = new ArrayList<>();

		while (result.size() < counts){

			// A long number is built as text from two ints. The head is always
			// 100000000..999999999. The tail has the other digits - 9 digits, from
			// [10^(digits-10), 10^(digits-9)-1], e.g. digits 12 gives a tail of 100..999. At digits 19
			// the int cast caps the upper end at 2147483646, still ten digits.
			if (digits>9){
				int high = rand.nextInt((int) Math.pow(10,9)-1-(int) Math.pow(10,8)+1)+(int) Math.pow(10,8);
				int low = rand.nextInt((int) Math.pow(10,digits-9)-1-(int) Math.pow(10,digits-10)+1)+(int) Math.pow(10,digits-10);
				result.add(high+""+low);
			}
			else {
				// A number with no leading zero, e.g. digits 3 gives 100..999.
				int value = rand.nextInt((int) Math.pow(10,digits)-1-(int) Math.pow(10,digits-1)+1)+(int) Math.pow(10,digits-1);
				result.add(value+"");
			}

		}

		// These are strings, so the sort compares text. Every value from one call has the same
		// length, so text order matches numeric order.
		if (sorts==1) Collections.sort(result);
		else if (sorts==2){
			Collections.sort(result);
			Collections.reverse(result);
		}

		return result;
	}
	/**
	 * 不重复的Integer类型的随机,返回一个集合List<Integer>例:[ 9, 8, 34, 41, 62, 26, 82, 5]
	 * @param min 最小值
	 * @param max 最大值
	 * @param counts 个数
	 * @param sorts 是否排序
	 * @return
	 */
	public static List<Integer> nRandoms(Integer min, Integer max, Integer counts, Integer sorts){
		Random rand = new Random();
		Set<Integer> uniqueValues = new HashSet<>();
		// The set drops repeats, so counts must not exceed max - min + 1 or this loop never ends.
		// For example, 1..6 with counts 6 returns each of 1..6 once.
		while (uniqueValues.size() < counts){
			int value = rand.nextInt(max - min + 1) + min;
			uniqueValues.add(value);
		}
		// Left unsorted, the result follows HashSet iteration order, not draw order.
		List<Integer> result = new ArrayList<>(uniqueValues);
		if (sorts==1) Collections.sort(result);
		else if (sorts==2){
			Collections.sort(result);
			Collections.reverse(result);
		}
		return result;
	}

	/**
	 * 不重复的String类型的随机,返回一个集合List<String> 例: [564, 487, 012, 656, 510, 449]
	 * @param digits 几位数
	 * @param counts 个数
	 * @param sorts 是否排序
	 * @return
	 */
	public static List<String> nRandoms_(int digits, Integer counts, Integer sorts){
		Random rand = new Random();
		// Distinct strings only. counts must not exceed the number of possible values, e.g. 900
		// for digits 3.
		Set<String> uniqueValues = new HashSet<>();

		while (uniqueValues.size() < counts){

			if (digits>9){
				int high = rand.nextInt((int) Math.pow(10,9)-1-(int) Math.pow(10,8)+1)+(int) Math.pow(10,8);
				int low = rand.nextInt((int) Math.pow(10,digits-9)-1-(int) Math.pow(10,digits-10)+1)+(int) Math.pow(10,digits-10);
				uniqueValues.add(high+""+low);
			}
			else {
				int value = rand.nextInt((int) Math.pow(10,digits)-1-(int) Math.pow(10,digits-1)+1)+(int) Math.pow(10,digits-1);
				uniqueValues.add(value+"");
			}
		}
		// As in nRandoms, unsorted output follows the set's iteration order.
		List<String> result = uniqueValues.stream().collect(Collectors.toList());
		if (sorts==1) Collections.sort(result);
		else if (sorts==2){
			Collections.sort(result);
			Collections.reverse(result);
		}
		return result;
	}

	/**
	 * 字符串转Int类型
	 */
	public static Integer StringToInt(String str){

		// Only spaces are removed, so " 1 2 " gives 12. Any other non-digit text throws
		// NumberFormatException.
		return Integer.parseInt(str.replace(" ",""));
	}

	/**
	 * 把集合转换
	 */
	public static String handle_listtostring(List<String> list,String token){
		// Every comma is replaced, including commas inside items, and the space after each
		// separator stays. For example, token "-" turns [a, b] into "a- b".
		String text = list.toString().replace("[", "").replace("]", "").replace(",",token);
		return text;
	}
	/**
	 * 把集合转换
	 */
	public static String handle_listtostring(List<String> list){
		// Items end up separated by two spaces: [a, b] gives "a  b".
		String text = list.toString().replace("[", "").replace("]", "").replace(","," ");
		return text;
	}
	/**
	 * 把Integer集合转换
	 */
	public static String handle_Integerostring(List<Integer> list){
		// [1, 2] gives "1  2". calculatefrequency prints its lists this way.
		String text = list.toString().replace("[", "").replace("]", "").replace(","," ");
		return text;
	}

	/**
	 * 把String转List类型方法1
	 */

	public static List<String> StringToList01(String str){
		// Expects the first and last characters to be brackets: "[1, 2, 3]" gives ["1", "2", "3"]
		// with all spaces removed. "[]" gives a list holding one empty string, and input shorter
		// than 2 characters throws.
		String strs = str.substring(1, str.length()-1).replace("[", "").replace("]", "").replace(" ","");
		String[] splitstr = strs.split(",");
		List<String> list=new ArrayList<String>();
		for (String s : splitstr) {
			list.add(s);
		}
		return list;
	}
	/**
	 * 数据统计
	 */
	public static String statisics(List<Integer> newList){
		// Sorting the caller's list in place lets max and min be read from its ends. The list must
		// be non-empty, or get(-1) throws.
		Collections.sort(newList);
		long sum = calculateSum(newList);
		double average = calculateAverage(newList);
		// The sum is a long, so no batch the screen allows wraps; negative totals show as they are.
		String sum_string = "随机数总和是："+sum;
		String average_string = "平均数是："+keepTwoDecimals(average);
		String max_string = "最大值是："+String.valueOf(newList.get(newList.size()-1));
		String min_string = "最小值是："+String.valueOf(newList.get(0));
		// calculateMode returns null when every value occurs equally often, and the line then
		// reads "null".
		String mode_string = "众数是："+calculateMode(newList, true);
		String single_mode_string = "单数是："+calculateMode(newList, false);
		// Line order: sum, max, min, average, most and least frequent, then the two frequency
		// lists.
		return sum_string + "\n" + max_string + "\n" + min_string + "\n" + average_string + "\n" + mode_string + "\n" + single_mode_string +"\n"+ calculatefrequency(newList, true)+"\n"+calculatefrequency(newList, false);
	}
	/**
	 * 数据统计_result
	 */
	public static String statisics_result(List<Integer> newList){
		Collections.sort(newList);
		long sum = calculateSum(newList);
		double average = calculateAverage(newList);
		String sum_string = "随机数总和是："+sum;
		String average_string = "平均数是："+keepTwoDecimals(average);
		String max_string = "最大值是："+String.valueOf(newList.get(newList.size()-1));
		String min_string = "最小值是："+String.valueOf(newList.get(0));
		String mode_string = "众数是："+calculateMode(newList, true);
		// Same report as statisics, with the count added as the first line.
		String number_string = "数量是："+newList.size();
		String single_mode_string = "单数是："+calculateMode(newList, false);
		return number_string+"\n"+sum_string + "\n" + max_string + "\n" + min_string + "\n" + average_string + "\n" + mode_string + "\n" + single_mode_string +"\n"+ calculatefrequency(newList, true)+"\n"+calculatefrequency(newList, false);
	}
	// 计算算术平均数的方法
	public static double calculateAverage(List<Integer> numbers) {
		if (numbers == null || numbers.isEmpty()) {
			return 0.0;
		}
		// Summing in a long avoids int overflow before the division, e.g. two values of
		// Integer.MAX_VALUE average to that value instead of wrapping.
		long sum = 0;
		for (int num : numbers) {
			sum += num;
		}
		return (double) sum / numbers.size();
	}

	// 计算众数的方法，true表示频率最高，false表示频率最低
	public static Integer calculateMode(List<Integer> numbers, boolean mostFrequent) {
		if (numbers == null || numbers.isEmpty()) {
			return null;
		}
		Map<Integer, Integer> frequencyMap = new HashMap<>();
		for (int num : numbers) {
			frequencyMap.put(num, frequencyMap.getOrDefault(num, 0) + 1);
		}
		// If every value has the same count, there is no mode and null is returned. This includes
		// a list with one distinct value, e.g. [1, 2, 3] or [5, 5].
		int maxFrequency = Collections.max(frequencyMap.values());
		int minFrequency = Collections.min(frequencyMap.values());
		if(maxFrequency==minFrequency){
			return null;
		}
		// Ties are settled by HashMap iteration order, not by value. In [1, 2, 2, 3] the most
		// frequent is 2, but the least frequent may be 1 or 3.
		if (mostFrequent) {
			// 尝试获取频率最高的数
			for (Map.Entry<Integer, Integer> entry : frequencyMap.entrySet()) {
				if (entry.getValue() == maxFrequency) {
					return entry.getKey();
				}
			}
		} else {
			// 尝试获取频率最低的数
			for (Map.Entry<Integer, Integer> entry : frequencyMap.entrySet()) {
				if (entry.getValue() == minFrequency) {
					return entry.getKey();
				}
			}
		}
		return null;  // 如果没有找到任何数，不应该到达这里
	}
	/**
	 * true表示频率最高，false表示频率最低
	 * @return
	 */
	public static String calculatefrequency(List<Integer> numbers, boolean high_low){
		if (numbers == null || numbers.isEmpty()) {
			return null;
		}
		if (high_low){ //表示频率最高
			Map<Integer, Long> frequencyMap = numbers.stream()
					.collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));
			// With more than six distinct values, the six highest counts are kept, and ties at the
			// cut fall by stream order. The kept keys are then re-sorted by value, so the printed
			// order says nothing about count.
			if(frequencyMap.size()>6){
				List<Map.Entry<Integer, Long>> topFrequentElements = frequencyMap.entrySet().stream()
						.sorted(Map.Entry.<Integer, Long>comparingByValue().reversed())
						.limit(6)
						.collect(Collectors.toList());
				List<Integer> topFrequentIntegers = topFrequentElements.stream()
						.map(entry -> entry.getKey())
						.collect(Collectors.toList());
				Log.d("测试","测试在此nnn"+topFrequentElements);
				// 对最频繁出现的 Integer 集合进行排序
				Collections.sort(topFrequentIntegers);
				return "频率前6的数："+handle_Integerostring(topFrequentIntegers);
			}
			else {
				// With six or fewer distinct values every one is kept, so the high and low lists
				// show the same numbers. For example, [1, 1, 1, 2, 2, 3] lists 1, 2 and 3 in both.
				List<Map.Entry<Integer, Long>> topFrequentElements = frequencyMap.entrySet().stream()
						.sorted(Map.Entry.<Integer, Long>comparingByValue().reversed())
						.limit(frequencyMap.size())
						.collect(Collectors.toList());
				List<Integer> topFrequentIntegers = topFrequentElements.stream()
						.map(entry -> entry.getKey())
						.collect(Collectors.toList());
				Log.d("测试","测试在此nnn"+topFrequentElements);
				// 对最频繁出现的 Integer 集合进行排序
				Collections.sort(topFrequentIntegers);
				return "频率前" + topFrequentIntegers.size() + "的数："+handle_Integerostring(topFrequentIntegers);
			}

		}
		else {//表示频率最低
			Map<Integer, Long> frequencyMap = numbers.stream()
					.collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));
			if(frequencyMap.size()>6){
				// Mirrors the high branch with ascending counts, keeping the six rarest values.
				List<Map.Entry<Integer, Long>> topFrequentElements = frequencyMap.entrySet().stream()
						.sorted(Map.Entry.<Integer, Long>comparingByValue())
						.limit(6)
						.collect(Collectors.toList());
				List<Integer> newList = topFrequentElements.stream()
						.map(entry -> entry.getKey())
						.collect(Collectors.toList());
				// 对出现最少的 Integer 集合进行排序
				Collections.sort(newList);
				return "频率后6的数："+handle_Integerostring(newList);
			}
			else {
				List<Map.Entry<Integer, Long>> topFrequentElements = frequencyMap.entrySet().stream()
						.sorted(Map.Entry.<Integer, Long>comparingByValue())
						.limit(frequencyMap.size())
						.collect(Collectors.toList());
				List<Integer> newList = topFrequentElements.stream()
						.map(entry -> entry.getKey())
						.collect(Collectors.toList());
				// 对出现最少的 Integer 集合进行排序
				Collections.sort(newList);
				return "频率后" + newList.size() +"的数："+handle_Integerostring(newList);
			}

		}

	}
	// 计算总和的方法
	public static long calculateSum(List<Integer> numbers) {
		long sum = 0;
		for (int num : numbers) {
			sum += num;
		}
		return sum;
	}
}
