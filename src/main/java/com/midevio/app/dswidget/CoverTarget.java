/*
 * Receives the loaded cover bitmap, writes it into iv_cover and pushes the widget's views to
 * AppWidgetManager a second time.
 */
package com.midevio.app.dswidget;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.midevio.app.R;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.NotImplementedError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoverTarget extends CustomTarget<Bitmap> {

    public final RemoteViews views;
    public final AppWidgetManager manager;
    public final int widgetId;
    public final RemoteViews remoteViews;

    public CoverTarget(RemoteViews views, AppWidgetManager manager, int widgetId, RemoteViews remoteViews) {
        this.views = views;
        this.manager = manager;
        this.widgetId = widgetId;
        this.remoteViews = remoteViews;
    }

    @Override
    public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The bitmap is set on views, but the update sends remoteViews. renderWidget passes the
        // same object for both, so the bitmap reaches the widget.
        views.setImageViewBitmap(R.id.iv_cover, resource);
        manager.updateAppWidget(widgetId, remoteViews);

    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
