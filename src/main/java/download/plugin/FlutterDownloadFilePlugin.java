/*
 * Connects Flutter to DownloadManager over two channels. Method calls arrive on the method channel
 * and are dispatched by name to the manager, and task events flow back through the event channel's
 * sink. onAttachedToEngine must run first, since it creates both channels and the manager.
 * onListen then hands the sink to the manager so its callbacks can emit, and the activity
 * lifecycle hooks only log.
 */
package download.plugin;

import android.content.Context;
import android.util.Log;

import com.arialyy.aria.core.download.DownloadEntity;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlutterDownloadFilePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware, EventChannel.StreamHandler {
    public static String TAG = "FlutterDownloadFilePlugin";
    public MethodChannel methodChannel;
    public EventChannel eventChannel;
    /**
     * This sink is also handed to the manager; the plugin itself uses it only to end the stream in
     * onCancel.
     */
    public EventChannel.EventSink eventSink;
    public Context context;
    /**
     * Created once per engine attachment; every method branch and onListen use it, so it must
     * exist before calls arrive.
     */
    public DownloadManager downloadManager;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // The channel names are the contract with the Flutter side and must match the names it
        // opens.
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), "com.download.file.plugin/methodchannel");
        methodChannel.setMethodCallHandler(this);
        eventChannel = new EventChannel(binding.getBinaryMessenger(),"com.download.file.plugin/eventchannel");
        eventChannel.setStreamHandler(this);
        // The application context is used, not an activity, so the manager does not depend on the
        // activity hooks below.
        context = binding.getApplicationContext();
        downloadManager = new DownloadManager(context);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // After this, method calls are no longer dispatched and the manager leaves the download
        // engine; the event channel's handler stays set.
        methodChannel.setMethodCallHandler(null);
        downloadManager.unregister();
        Log.e(TAG,"======> onDetachedFromEngine");
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        Log.e(TAG,"======> onAttachedToActivity");
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        Log.e(TAG,"======> onDetachedFromActivityForConfigChanges");
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        Log.e(TAG,"======> onReattachedToActivityForConfigChanges");
    }

    @Override
    public void onDetachedFromActivity() {
        Log.e(TAG,"======> onDetachedFromActivity");
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if ("createTask".equals(call.method)) {
            String url = call.argument("url");
            String filePath =  call.argument("filePath");
            String extendField = call.argument("extendField");
            // call.argument returns null for a missing key, so headers and extendField are null
            // when the caller omits them.
            Map<String,String> headers = call.argument("headers");
            long id = downloadManager.createTask(url,filePath,extendField,headers);
            // The long id from Aria is sent back as the result.
            result.success(id);
            return;
        }
        if ("getAllNotCompleteTask".equals(call.method)) {
            List<DownloadEntity> list =  downloadManager.getNotCompleteTasks();
            List<Map<String, Object>> resultList = new ArrayList<>();
            // A null or empty list from Aria still produces an empty list, never null, so the
            // caller can iterate without a check.
            if(list != null && list.size() > 0){
                for (DownloadEntity entity : list){
                    Map<String ,Object> item = downloadManager.toMap(entity);
                    resultList.add(item);
                }
            }
            result.success(resultList);
            return;
        }
        // Same conversion as above, applied to finished tasks.
        if ("getAllCompleteTask".equals(call.method)) {
            List<DownloadEntity> list = downloadManager.getCompleteTasks();
            List<Map<String, Object>> resultList = new ArrayList<>();
            if(list != null && list.size() > 0){
                for (DownloadEntity entity : list){
                    Map<String ,Object> item = downloadManager.toMap(entity);
                    resultList.add(item);
                }
            }
            result.success(resultList);
            return;
        }
        if ("taskExists".equals(call.method)) {
            String url = call.argument("url");
            result.success(downloadManager.taskExists(url));
            return;
        }
        if ("getFirstDownloadEntity".equals(call.method)) {
            String url = call.argument("url");
            DownloadEntity downloadEntity = downloadManager.getFirstEntity(url);
            if(downloadEntity != null){
                Map<String ,Object> item = downloadManager.toMap(downloadEntity);
                result.success(item);
            }else{
                // When no entity exists for the URL, the answer is null instead of a map.
                result.success(null);
            }
            return;
        }

        if ("resume".equals(call.method)) {
            String url = call.argument("url");
            Map<String,String> headers = call.argument("headers");
            // False covers two cases: no task for the URL, or no entity found for it.
            boolean flag = downloadManager.resumeTask(url, headers);
            result.success(flag);
            return;
        }

        if ("pause".equals(call.method)) {
            String url = call.argument("url");
            Map<String,String> headers = call.argument("headers");
            boolean flag = downloadManager.pauseTask(url, headers);
            result.success(flag);
            return;
        }

        // resumeAll and pauseAll always answer true.
        if ("resumeAll".equals(call.method)) {
            result.success(downloadManager.resumeAll());
            return;
        }

        if ("pauseAll".equals(call.method)) {
            result.success(downloadManager.pauseAll());
            return;
        }

        if ("deleteByUrl".equals(call.method)) {
            String url = call.argument("url");
            Map<String,String> headers = call.argument("headers");
            // False means no entity was found, so nothing was stopped or cancelled.
            boolean flag = downloadManager.deleteTask(url, headers);
            result.success(flag);
            return;
        }


        result.notImplemented();
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        Log.e(TAG,"======> onListen  开始监听");
        // The sink is stored here and given to the manager, which from then on forwards each task
        // event to it.
        this.eventSink = events;
        downloadManager.setEventSink(events);

    }

    @Override
    public void onCancel(Object arguments) {
        // Ends the stream and drops this class's reference; the manager keeps its own until the
        // next onListen replaces it.
        this.eventSink.endOfStream();
        this.eventSink = null;
        Log.e(TAG,"======> onCancel  取消监听");
    }

}
