/*
 * Shows a dialog holding a ViewPager of caller-supplied ImageViews with a row of indicator dots
 * and a close button. The Builder constructor inflates viewpager_dialog, then initData builds one
 * dot per image, sets BannerViewPagerAdapter over the same list and registers the page listener
 * that moves the enabled dot. Create() wires the close button and returns the dialog. The page
 * listener and initData share the current-page and current-dot state in the Builder's fields.
 */
package com.zenretra.userapp.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenretra.userapp.R;

import java.util.ArrayList;
import java.util.List;

public class ViewpagerDialog extends Dialog {

    private ViewpagerDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private ViewpagerDialog mViewpagerDialog;
        private View mLayout;
        private ImageView mIconButton2;
        private ViewPager ViewPage;
        private LinearLayout point;
        /**
         * Index of the current page, updated on each page selection; initData passes it to
         * setCurrentItem, so a fresh Builder starts at page 0.
         */
        private int doubleCount = 0;
        /**
         * Index of the dot currently enabled, so the listener can disable it before enabling the
         * new one.
         */
        private int bannerPoint = 0;
        private ArrayList<ImageView> imageViews;
        private ViewGroup.LayoutParams params;

        public Builder setmIconButton2(int resId) {
            mIconButton2.setBackgroundResource(resId);
            return this;
        }

        public Builder(Context context, ArrayList<ImageView> arrayList) {
            mViewpagerDialog = new ViewpagerDialog(context, R.style.ActionSheetDialogStyle);
            mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.viewpager_dialog, null, false);
            mViewpagerDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mIconButton2 = (ImageView) mLayout.findViewById(R.id.dialog_button2);
            ViewPage = (ViewPager) mLayout.findViewById(R.id.ViewPage);
            point = (LinearLayout) mLayout.findViewById(R.id.point);
            // Runs only after the views are found, since initData fills point and ViewPage.
            initData(context, arrayList);
        }

        public ViewpagerDialog Create() {
            mIconButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mViewpagerDialog.dismiss();
                }
            });
            mViewpagerDialog.setContentView(mLayout);
            mViewpagerDialog.setCancelable(true);
            mViewpagerDialog.setCanceledOnTouchOutside(false);
            return mViewpagerDialog;
        }

        public void initData(Context mContext, ArrayList<ImageView> imageViews) {
            // Clears old dots so calling initData again does not stack a second set.
            point.removeAllViews();
            for (int i = 0; i < imageViews.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setBackgroundResource(R.drawable.selector_bannercircle);
                // 20 by 20 in pixels, since LayoutParams takes raw pixel sizes.
                params = new ViewGroup.LayoutParams(20, 20);
                imageView.setLayoutParams(params);
                // Only the first dot starts enabled, marking it as active to match the initial
                // page 0.
                if (i == 0) {
                    imageView.setEnabled(true);
                } else {
                    imageView.setEnabled(false);
                }
                point.addView(imageView);
            }
            // A single image needs no indicator, so the row is hidden but keeps its space
            // (INVISIBLE, not GONE).
            if (imageViews.size() == 1) {
                point.setVisibility(View.INVISIBLE);
            }
            BannerViewPagerAdapter bannerViewPagerAdapter = new BannerViewPagerAdapter(imageViews);
            ViewPage.setAdapter(bannerViewPagerAdapter);
            BannerViewPagerListener(imageViews);
            ViewPage.setCurrentItem(doubleCount);
        }

        /**
         * 轮播添加监听
         */
        private void BannerViewPagerListener(final ArrayList<ImageView> imageViews) {
            ViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageSelected(int position) {
                    doubleCount = position;// 移动时更新index
                    if (position > imageViews.size() - 1) {// 最后又滑回到最前面

                        int newPosition = position % imageViews.size();
                        point.getChildAt(bannerPoint).setEnabled(false);
                        point.getChildAt(newPosition).setEnabled(true);
                        bannerPoint = newPosition;
                    } else {
                        // Disable the previous dot, enable the new one and remember it; e.g.
                        // moving from page 0 to page 2 with 3 images turns dot 0 off and dot 2 on.
                        point.getChildAt(bannerPoint).setEnabled(false);
                        point.getChildAt(position).setEnabled(true);
                        bannerPoint = position;
                    }
                }
            });
        }

    }

    static class BannerViewPagerAdapter extends PagerAdapter {

        private List<ImageView> imageViews;

        public BannerViewPagerAdapter(List<ImageView> imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // 初始化item布局
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the page position into the list range: with 3 images, position 5 becomes 2, and
            // -1 stays -1 after the modulo, then becomes 2 after adding the size.
            position = position % imageViews.size();
            if (position < 0) {
                position = position + imageViews.size();
            }
            ImageView view = imageViews.get(position);
            // 如果View已经在之前添加到了一个父组件，则必须先remove，否则会抛出IllegalStateException。
            ViewParent vp = view.getParent();
            // Because destroyItem removes nothing, the parent found here may be this same pager.
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            container.addView(view);
            // The view itself is the key object, which isViewFromObject matches by identity.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

}
