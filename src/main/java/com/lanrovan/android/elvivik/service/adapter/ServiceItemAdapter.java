/*
 * Feeds Commercial items to a list-style view, each shown as an image and a title. setData copies
 * the items and notifies. getView inflates service_item only when there is no view to reuse, sets
 * its width, and keeps a ViewHolder in the view's tag. bind then loads the image URL with Glide or
 * clears the image.
 */
package com.lanrovan.android.elvivik.service.adapter;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanrovan.android.elvivik.service.bean.Commercial;
import com.lanrovan.android.elvivik.service.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ServiceItemAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Stays null until setData; getCount then reports 0.
     */
    private List<Commercial> mCommercialList;


    public ServiceItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the elements into the adapter's own list. commercials must be non-null, because
     * addAll follows clear.
     */
    public void setData(ArrayList<Commercial> commercials) {
        if (null == this.mCommercialList) {
            this.mCommercialList = new ArrayList<>();
        }
        this.mCommercialList.clear();
        this.mCommercialList.addAll(commercials);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCommercialList == null ? 0 : mCommercialList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an unset or empty list. Otherwise an out-of-range position throws from
        // List.get.
        if (mCommercialList == null || mCommercialList.size() == 0) {
            return null;
        }
        return mCommercialList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Width is set only on a fresh inflate; a recycled view keeps the width it got then.
        if (convertView == null) {
            // Inflating with the parent but with attachToRoot false gives the view layout params
            // from the XML, so getLayoutParams below is non-null.
            convertView = LayoutInflater.from(mContext).inflate(com.afuchaservicesdk.R.layout.service_item, parent, false);
            ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
            // Three items share the screen width minus 72dp, e.g. width 1080 and dip2px giving 216
            // makes each 288; COMPLEX_UNIT_PX returns the value unchanged.
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                    (DimenUtils.getScreenWidth(mContext) - DimenUtils.dip2px(mContext, 72.0F)) / 3,
                    mContext.getResources().getDisplayMetrics());
            convertView.setLayoutParams(layoutParams);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view carries the ViewHolder that was set when it was inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reads the list directly. getView is reached only while getCount is above 0, so the list
        // is set by then.
        viewHolder.bind(mCommercialList.get(position));
        return convertView;
    }


    class ViewHolder {
        ImageView serviceImg;
        TextView serviceText;

        public ViewHolder(View view) {
            serviceImg = view.findViewById(com.afuchaservicesdk.R.id.service_img);
            serviceText = view.findViewById(com.afuchaservicesdk.R.id.service_text);
        }

        /**
         * Both branches overwrite the image, so a recycled row never keeps the previous item's
         * picture. The else branch also cancels any load still pending on this ImageView.
         */
        private void bind(Commercial commercial) {
            String imgUrl = commercial.getImgUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                Glide.with(mContext).load(imgUrl).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Log rejects a null message
                        Log.d("loadError", String.valueOf(e != null ? e.getMessage() : null));
                        // Returning false leaves failure handling to Glide, which updates the
                        // target as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on serviceImg.
                        return false;
                    }
                }).into(serviceImg);
            } else {
                Glide.clear(serviceImg);
                serviceImg.setImageDrawable(null);
            }
            serviceText.setText(commercial.getTitle());
        }
    }
}
