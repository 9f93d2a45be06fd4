// Stand-in for the dlc common library's title bar (cn.dlc.commonlibrary.ui.widget.TitleBar): back image/text, centred title, right text/image, built in code.
package cn.dlc.commonlibrary.ui.widget;

import android.content.res.TypedArray;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    public ImageView leftImage;
    public TextView leftText;
    public TextView titleText;
    public TextView rightText;
    public ImageView rightImage;

    private final LinearLayout mLeft;
    private final LinearLayout mRight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        setMinimumHeight(dp(48));

        mLeft = row(Gravity.START | Gravity.CENTER_VERTICAL);
        leftImage = new ImageView(context);
        leftImage.setImageResource(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        leftImage.setPadding(pad, 0, pad, 0);
        leftImage.setMinimumWidth(dp(48));
        leftText = text(context);
        mLeft.addView(leftImage);
        mLeft.addView(leftText);

        titleText = text(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mRight = row(Gravity.END | Gravity.CENTER_VERTICAL);
        rightText = text(context);
        rightText.setPadding(pad, 0, pad, 0);
        rightText.setVisibility(GONE);
        rightImage = new ImageView(context);
        rightImage.setPadding(pad, 0, pad, 0);
        mRight.addView(rightText);
        mRight.addView(rightImage);

        // Texts given in the layout (app:tb_title, tb_left_text, tb_right_text), and the right image (tb_right_image).
        TypedArray a = context.obtainStyledAttributes(attrs, com.zenretra.userapp.R.styleable.TitleBar);
        titleText.setText(a.getString(com.zenretra.userapp.R.styleable.TitleBar_tb_title));
        leftText.setText(a.getString(com.zenretra.userapp.R.styleable.TitleBar_tb_left_text));
        String right = a.getString(com.zenretra.userapp.R.styleable.TitleBar_tb_right_text);
        if (right != null) {
            rightText.setText(right);
            rightText.setVisibility(VISIBLE);
        }
        rightImage.setImageDrawable(a.getDrawable(com.zenretra.userapp.R.styleable.TitleBar_tb_right_image));
        a.recycle();
    }

    private LinearLayout row(int gravity) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return row;
    }

    private static TextView text(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return text;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** The left side finishes the activity. */
    public TitleBar leftExit(final Activity activity) {
        setLeftOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return this;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        mLeft.setOnClickListener(listener);
        leftImage.setOnClickListener(listener);
        leftText.setOnClickListener(listener);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        mRight.setOnClickListener(listener);
        rightText.setOnClickListener(listener);
        rightImage.setOnClickListener(listener);
    }
}
