/*
 * Builds a row from layout_paragraph_view, inflated into this LinearLayout, holding a left image,
 * a title, a content text and a right image, and fills them from the ParagraphView styleable
 * attributes set in XML. After construction only the content text can be changed or read, through
 * setTvContext and getText.
 */
package com.evtevia.pda.mdrh.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;

/**
 * 段落View
 */

public class ParagraphView extends LinearLayout{

    private TextView tvContext;

    private ImageView rightImage;

    private ImageView leftImage;

    private TextView titleContext;

    public ParagraphView(Context context) {
        this(context, null);
    }

    public ParagraphView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ParagraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout must be inflated into this view before initAttrs runs, because initAttrs
        // finds the children by id.
        layoutInflator.inflate(R.layout.layout_paragraph_view, this);
        initAttrs(context, attrs);
    }

    /**
     * 初始化属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // 获取属性并显示在控件上，第一个参数是属性集合，
        //第二个参数是在 attrs.xml 文件中通过 declare-styleable 标签声明的属性数组
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ParagraphView);
        try {
            leftImage = (ImageView) findViewById(R.id.left_image);
            // 左侧图片
            int leftResourceId = a.getResourceId(1, 0);
            //设置图片
            leftImage.setImageResource(leftResourceId);

            titleContext = (TextView) findViewById(R.id.context_title);
            // 标题文本、颜色、大小
            String title = a.getString(6);
            int colorTitle = a.getColor(7, Color.parseColor("#333333"));
            // The default is 16sp converted to pixels, and getDimension also returns pixels, so
            // the size is applied with COMPLEX_UNIT_PX to avoid scaling it twice.
            float textSize = a.getDimension(8, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            //设置文本内容
            titleContext.setText(title);
            //设置文本颜色
            titleContext.setTextColor(colorTitle);
            //设置文本大小
            titleContext.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            tvContext = (TextView) findViewById(R.id.context);
            // 内容文本、颜色、大小
            String content = a.getString(3);
            int colorContent = a.getColor(4, Color.parseColor("#999999"));
            // Same scheme for the content text, with a 12sp default.
            float textSizeContent = a.getDimension(5, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            //设置文本内容
            tvContext.setText(content);
            //设置文本颜色
            tvContext.setTextColor(colorContent);
            //设置文本大小
            tvContext.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeContent);

            rightImage = (ImageView) findViewById(R.id.right_image);
            // 右侧图片
            int rightResourceId = a.getResourceId(2, 0);
            //设置图片
            rightImage.setImageResource(rightResourceId);
            // 右侧图片是否可见
            boolean rightVisible = a.getBoolean(0, true);
            // When false the image becomes INVISIBLE rather than GONE, so it still keeps its space
            // in the row.
            rightImage.setVisibility(rightVisible ? View.VISIBLE : View.INVISIBLE);

        } finally {
            a.recycle();// TypedArray对象是一个共享资源的对象。在使用之后一定要回收。
        }
    }

    /**
     * 设置tvContext内容
     * @param context
     */
    public void setTvContext(String context) {
        // Only the content text changes; the title and images keep their XML values.
        this.tvContext.setText(context);
    }

    /**
     * 提供给外部的get方法
     * @return
     */
    public String getText() {
        return tvContext.getText().toString();
    }
}
