/*
 * A TextView that colours one keyword inside its current text with the red_ff4040 colour resource.
 */
package com.bratevik.overtime.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bratevik.overtime.R;

/**
 * 类的功能：支持富文本高亮
 */
public class RichTextView extends AppCompatTextView {
    public RichTextView(Context context) {
        super(context);
    }
    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 高亮颜色
    public final void highlightText(String keyword) {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return;
        }
        String content = text.toString();
        // Only the first match is coloured, and the match is case-sensitive; with the text
        // "abcabc" and the keyword "bc", start is 1 and end is 3, so characters 1 and 2 turn red.
        int start = content.indexOf(keyword);
        if (start < 0) {
            return;
        }
        int end = start + keyword.length();
        // Built from the shown text with its spans, so an earlier highlight stays.
        SpannableString span = new SpannableString(text);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the keyword stays
        // uncoloured.
        span.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red_ff4040)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        setText(span);
    }
}
