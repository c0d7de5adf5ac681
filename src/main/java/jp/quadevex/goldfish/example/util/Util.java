/*
 * Date helper: getDate parses an eight-digit year, month and day string with a fresh
 * SimpleDateFormat.
 */
package jp.quadevex.goldfish.example.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

    /**
     * 「yyyyMMdd」形式の文字列を日付に変換する。
     *
     * @param text 「yyyyMMdd」形式の文字列
     * @return 日付
     */
    public static Date getDate(String text) {
        try {
            return new SimpleDateFormat("yyyyMMdd").parse(text);
        } catch (ParseException e) {
            // Unparsable text such as "abc" surfaces as an unchecked IllegalArgumentException
            // keeping the cause.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
