/*
 * Corrects a decimal number in the bound EditText as the user types. It works only in
 * onTextChanged: it cuts digits past two decimals, turns a lone "." into "0.", and removes
 * whatever follows a leading zero unless it is a dot. The cleaned text is written back with the
 * cursor placed at the end.
 */
package com.torranor.material.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Describe: 只允许输入两位小数的监听器
 */
public class DecimalInputWatcher implements TextWatcher {

    /**
     * 最多保留的小数位数
     **/
    private int decimalDigits = 2;

    /**
     * This field is the view whose text gets replaced. The watcher reads its input from the
     * CharSequence passed to onTextChanged.
     */
    private EditText editText;

    public DecimalInputWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //删除“.”后面超过2位后的数据
        if (s.toString().contains(".")) {
            // Counts the characters after the dot. For "3.14159" that is 7 - 1 - 1 = 5, which is
            // over 2, so the text is cut to "3.14".
            if (s.length() - 1 - s.toString().indexOf(".") > decimalDigits) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + decimalDigits + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        //如果第一个字符是"."则自动补0
        if (s.toString().trim().substring(0).equals(".")) {
            // This fires only when the whole text is ".", so the result is "0." and the cursor
            // goes after the dot.
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        //将"0"后面接非"."的字符去掉
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // For "05" the second character is not ".", so the text collapses to "0". "0.5" passes
            // unchanged.
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
