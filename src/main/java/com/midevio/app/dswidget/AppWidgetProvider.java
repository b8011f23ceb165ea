/*
 * Renders a home-screen widget as either a course player card or a study-plan shortcut, chosen by
 * one static boolean. The flag can be read and written directly or through the nested
 * WidgetUpdater. Its renderWidget builds a fresh RemoteViews, sets texts, visibility and click
 * PendingIntents, then pushes the result to AppWidgetManager. onUpdate renders every widget id
 * with fixed placeholder course values, and updateWidget lets other code render one widget with
 * live values.
 */
package com.midevio.app.dswidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.midevio.app.R;
import com.midevio.app.playcontroller.PlayerControlReceiver;

import com.bumptech.glide.Glide;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class AppWidgetProvider extends android.appwidget.AppWidgetProvider {

    /**
     * This is a static field, so every widget instance shares it and it lasts only as long as the
     * process. False selects the player card and true selects the study-plan card.
     */
    public static boolean haveStudyPlan = false;

    public static boolean getHaveStudyPlan() {
        return haveStudyPlan;
    }

    public static void setHaveStudyPlan(boolean haveStudyPlan) {
        AppWidgetProvider.haveStudyPlan = haveStudyPlan;
    }

    /**
     * This is the single shared updater that the static wrappers delegate to. It holds no state of
     * its own, so every path ends at the haveStudyPlan field.
     */
    @NotNull
    public static final WidgetUpdater widgetUpdater = new WidgetUpdater();

    public static boolean hasStudyPlan() {
        return widgetUpdater.readHaveStudyPlan();
    }

    public static void setHasStudyPlan(boolean flag) {
        widgetUpdater.writeHaveStudyPlan(flag);
    }

    /**
     * Renders one widget immediately with caller-supplied course data. The flag is read at call
     * time, so set it before calling if it should switch the layout.
     */
    @JvmStatic
    public static void updateWidget(@NotNull Context context, @NotNull AppWidgetManager appWidgetManager, int appWidgetId, @NotNull String studyName, @NotNull String coverUrl, @NotNull String teacherNames, @NotNull String studyId, int studyType, int totalPoint, boolean isPlaying) {
        widgetUpdater.renderWidget(context, appWidgetManager, appWidgetId, studyName, coverUrl, teacherNames, studyId, studyType, totalPoint, isPlaying);
    }

    public static final class WidgetUpdater {
        public final boolean readHaveStudyPlan() {
            return AppWidgetProvider.getHaveStudyPlan();
        }

        public final void writeHaveStudyPlan(boolean flag) {
            AppWidgetProvider.setHaveStudyPlan(flag);
        }

        /**
         * The logged value is read back after the write, so it shows the field's actual state
         * rather than the argument.
         */
        public final void writeAndLogStudyPlan(boolean flag) {
            writeHaveStudyPlan(flag);
            Log.d("TAG", "Android小组件日志: 设置haveStudyPlan: " + readHaveStudyPlan());
        }

        @JvmStatic
        public final void renderWidget(@NotNull Context context, @NotNull AppWidgetManager appWidgetManager, int appWidgetId, @NotNull String title, @NotNull String cover, @NotNull String teacher, @NotNull String studyId, int studyType, int totalPoint, boolean isPlaying) {
            Log.d("TAG", "Android小组件日志: haveStudyPlan: " + readHaveStudyPlan());
            // Each call starts from a fresh layout, and updateAppWidget replaces the previous
            // views wholesale. So every text, visibility and click target the card needs must be
            // set on every call.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            if (!widgetUpdater.readHaveStudyPlan()) {
                // An empty title or teacher skips the setter, leaving the layout's default text
                // instead of blanking it.
                if (title.length() > 0) {
                    views.setTextViewText(R.id.tv_title, title);
                }

                if (teacher.length() > 0) {
                    views.setTextViewText(R.id.tv_teacher, teacher);
                }

                // Only the icon reflects isPlaying; the play button's broadcast action is
                // "action_play" in both states.
                if (isPlaying) {
                    views.setImageViewResource(R.id.iv_play, R.drawable.icon_play);
                } else {
                    views.setImageViewResource(R.id.iv_play, R.drawable.icon_paush);
                }

                // 使用 Glide 加载封面图
                Glide.with(context).asBitmap().load(cover).override(150, 150)
                        .into(new CoverTarget(views, appWidgetManager, appWidgetId, views));
                // For example, totalPoint 30 shows "30积分待领取". Zero or negative values hide the
                // view with GONE, so it takes no space.
                if (totalPoint > 0) {
                    views.setViewVisibility(R.id.tv_points, View.VISIBLE);
                    views.setTextViewText(R.id.tv_points, totalPoint + "积分待领取");
                } else {
                    views.setViewVisibility(R.id.tv_points, View.GONE);
                }
                // The else branch does the reverse, so exactly one of ll_player and ll_study is
                // visible after either branch.
                views.setViewVisibility(R.id.ll_player, View.VISIBLE);
                views.setViewVisibility(R.id.ll_study, View.GONE);
                // Tapping the widget root opens the course-details deep link with studyId appended
                // as courseId. This uses request code 0, and the study-plan branch uses 4.
                views.setOnClickPendingIntent(R.id.rl_widget, PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app.example/course/details?redirect_type=1&needLogin=true&isNative=false&skipScreenAd=1&isFromWidget=1&courseId=" + studyId)), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

                // Each control button sends a broadcast to PlayerControlReceiver carrying studyId,
                // studyType and isFromWidget true. That receiver acts only on these three actions
                // and needs isFromWidget to be true. FLAG_UPDATE_CURRENT replaces the extras of a
                // matching existing PendingIntent, so re-rendering refreshes studyId on the
                // buttons.
                Intent intentFastBackward = new Intent("action_fastBackward");
                intentFastBackward.putExtra("studyId", studyId);
                intentFastBackward.putExtra("studyType", studyType);
                intentFastBackward.putExtra("isFromWidget", true);
                intentFastBackward.setClass(context, PlayerControlReceiver.class);
                PendingIntent pendingIntentFastBackward = PendingIntent.getBroadcast(context, 1, intentFastBackward, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.iv_left, pendingIntentFastBackward);

                Intent intentFastForward = new Intent("action_fastForward");
                intentFastForward.putExtra("studyId", studyId);
                intentFastForward.putExtra("studyType", studyType);
                intentFastForward.putExtra("isFromWidget", true);
                intentFastForward.setClass(context, PlayerControlReceiver.class);
                PendingIntent pendingIntentFastForward = PendingIntent.getBroadcast(context, 2, intentFastForward, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.iv_right, pendingIntentFastForward);


                // The play button uses the same extras as the seek buttons and request code 3.
                Intent clickIntent = new Intent("action_play");
                clickIntent.putExtra("studyId", studyId);
                clickIntent.putExtra("studyType", studyType);
                clickIntent.putExtra("isFromWidget", true);
                clickIntent.setClass(context, PlayerControlReceiver.class);
                // 使用Receiver响应点击事件
                PendingIntent pendingIntentPlay = PendingIntent.getBroadcast(context, 3, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.iv_play, pendingIntentPlay);
            } else {
                // In this branch only the root click is set, and it opens the learning-plan tab
                // deep link. The player buttons get no intents here.
                views.setViewVisibility(R.id.ll_player, View.GONE);
                views.setViewVisibility(R.id.ll_study, View.VISIBLE);
                views.setOnClickPendingIntent(R.id.rl_widget, PendingIntent.getActivity(context, 4, new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app.example?redirect_type=3&needLogin=true&isNative=false&redirect_url=home&tab=learningPlan&isFromWidget=1")), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }

            // 更新小组件
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onUpdate(@NotNull Context context, @NotNull AppWidgetManager appWidgetManager, @NotNull int[] appWidgetIds) {
        // These placeholder values mean studyType 1, no points shown because totalPoint is 0, and
        // the pause icon because isPlaying is false.
        for (int appWidgetId : appWidgetIds) {
            widgetUpdater.renderWidget(context, appWidgetManager, appWidgetId, "每日一听", "https://cdn.example/course/2025-01-13/6f059f8df4784e1883dc65ce2039c45320250113171509.png", "讲师：李明", "1", 1, 0, false);
        }
    }
}
