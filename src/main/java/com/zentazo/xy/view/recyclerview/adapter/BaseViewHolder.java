package com.zentazo.xy.view.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Row holder of a RecyclerArrayAdapter. Subclasses fill the row in setData; {@link #holder} gives
 * the chaining setters (holder.setText(...).setText(...)) over the row's child views, which are
 * looked up once and cached.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /**
     * This holder, named so that setData bodies read holder.setText(...).
     */
    protected final BaseViewHolder<M> holder;

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
        holder = this;
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /**
     * Fills the row with one item; the default shows nothing.
     */
    public void setData(M data) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder<M> setText(@IdRes int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder<M> setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder<M> setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * Sets the view's background from a colour or drawable resource.
     */
    public BaseViewHolder<M> setBackgroundColorRes(@IdRes int viewId, int res) {
        getView(viewId).setBackgroundResource(res);
        return this;
    }

    /**
     * Loads the image at url into the ImageView, showing placeholder until it arrives.
     */
    public BaseViewHolder<M> setImageUrl(@IdRes int viewId, String url, @DrawableRes int placeholder) {
        ImageView view = getView(viewId);
        Glide.with(getContext()).load(url).placeholder(placeholder).into(view);
        return this;
    }

    /**
     * As setImageUrl, with the loaded image cut to a circle.
     */
    public BaseViewHolder<M> setCircleImageUrl(@IdRes int viewId, String url, @DrawableRes int placeholder) {
        final ImageView view = getView(viewId);
        Glide.with(getContext()).load(url).asBitmap().placeholder(placeholder)
                .into(new BitmapImageViewTarget(view) {
                    @Override
                    protected void setResource(android.graphics.Bitmap resource) {
                        RoundedBitmapDrawable circle =
                                RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                        circle.setCircular(true);
                        view.setImageDrawable(circle);
                    }
                });
        return this;
    }
}
