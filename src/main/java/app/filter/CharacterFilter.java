/*
 * Rejects inserted text unless every character of it is a digit, ASCII letter, CJK ideograph,
 * whitespace or one of the listed punctuation marks.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Input character filter
 */
public class CharacterFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {// 输入的文字
        // Returning "" drops the whole insertion, while null keeps it. An empty source, as in a
        // deletion, fails the + and yields "", so the deletion still goes through.
        Pattern pattern = Pattern.compile("[0-9|a-zA-Z\u4e00-\u9fa5.\\-\\s@+=*,，。!<>()%]+");
        Matcher matcher = pattern.matcher(source.toString());
        if (!matcher.matches()) {
            return "";
        } else {
            return null;
        }
    }
}
