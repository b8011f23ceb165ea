/*
 * Wraps the Aria download engine for a Flutter plugin. The constructor registers this object with
 * Aria and caps the download config's task number at 5. The query and control methods find tasks
 * by URL and act on the first matching entity through its id. Each forwarding task callback turns
 * the entity into a flat map with toMap and pushes it to the event sink, if one is set, so a
 * listener sees a stream of maps. Task creation and registration pass this object to Aria, while
 * queries and controls pass the stored context.
 */
package download.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.HttpOption;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.arialyy.aria.core.task.DownloadTask;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.EventChannel;

public class DownloadManager implements DownloadTaskListener {

    /**
     * Assigned in the constructor, after registration; the query and control methods hand this to
     * Aria rather than the manager itself.
     */
    public Context context;
    /**
     * Log tag used only by onNoSupportBreakPoint.
     */
    public String tag = "AnyRunnModule";
    /**
     * Null until setEventSink is called; every forwarding callback checks it first, so events
     * raised before a listener attaches are dropped, not queued.
     */
    public EventChannel.EventSink eventSink;

    public List<DownloadEntity> getNotCompleteTasks(){
        return Aria.download(context).getAllNotCompleteTask();
    }

    public List<DownloadEntity> getCompleteTasks(){
        return Aria.download(context).getAllCompleteTask();
    }

    /**
     * Converts an entity into a map of plain values that can cross the platform channel; the keys
     * are what channel consumers read, so renaming one changes the data they receive. Speed is
     * sent twice, as the raw byte count and as formatSpeed's text: 1536 gives 1536 and "1.5KB/s".
     */
    public Map<String, Object> toMap(DownloadEntity entity){
        long speed = entity.getSpeed();
        Map<String, Object> item = new HashMap<>();
        item.put("speed", speed );
        item.put("convertSpeed", formatSpeed(speed));
        item.put("str", entity.getStr());
        item.put("fileSize", entity.getFileSize());
        item.put("convertFileSize", entity.getConvertFileSize());
        item.put("state",entity.getState());
        item.put("currentProgress",entity.getCurrentProgress());
        item.put("completeTime",entity.getCompleteTime());
        item.put("percent",entity.getPercent());
        item.put("isComplete",entity.isComplete());
        item.put("url",entity.getUrl());
        item.put("fileName",entity.getFileName());
        item.put("downloadPath",entity.getFilePath()); //获取文件下载路径
        return item;
    }

    /**
     * Asks Aria whether any task is recorded for this URL.
     */
    public boolean taskExists(String url){
        return Aria.download(context).taskExists(url);
    }

    /**
     * Returns the entity Aria finds first for the URL, or null when there is none; resume, pause
     * and delete each act on this one entity only.
     */
    public DownloadEntity getFirstEntity(String url){
        return Aria.download(context).getFirstDownloadEntity(url);
    }

    /**
     * Builds and starts an HTTP download and returns the task id Aria assigns; the headers go into
     * a fresh HttpOption that is attached to the target.
     */
    public  long  createTask(String downloadUrl, String downloadPath, String extend, Map<String,String> headers){
        HttpOption httpOption = new HttpOption();
        httpOption.addHeaders(headers);
        HttpBuilderTarget httpBuilderTarget = Aria.download(this)
                .load(downloadUrl)     //读取下载地址
                .setFilePath(downloadPath) //设置文件保存的完整路径
                .ignoreCheckPermissions()//表示无视权限检查
                .option(httpOption);
        // TextUtils.isEmpty covers both null and "", so the extend field is set only for a real
        // value; the option is applied once more before it is set.
        if(!TextUtils.isEmpty(extend)){
            httpBuilderTarget.option(httpOption).setExtendField(extend);
        }
        return httpBuilderTarget.create();  //创建并启动下载
    }

    /**
     * Registration passes this instance to Aria, which is how Aria's task callbacks reach the
     * methods below. It runs before the context field is assigned, so the config call uses the
     * context argument directly.
     */
    public DownloadManager(Context context) {
        Aria.download(this).register();
        Aria.get(context).getDownloadConfig().setMaxTaskNum(5);
        this.context = context;
    }

    /**
     * Pairs with the register call in the constructor.
     */
    public void unregister(){
        Aria.download(this).unRegister();
    }

    /**
     * Reports true whatever Aria does; the result does not show whether any task was resumed.
     */
    public boolean resumeAll() {
        Aria.download(context).resumeAllTask();
        return true;
    }

    /**
     * As with resumeAll, true is returned without checking the outcome of stopping.
     */
    public boolean pauseAll(){
        Aria.download(context).stopAllTask();
        return  true;
    }

    /**
     * Returns false when no task exists for the URL, and also when a task is reported but no
     * entity can be fetched; only in those cases is the resume skipped. The headers are attached
     * again for the resumed request, and the task is addressed by entity id rather than by URL.
     */
    public boolean  resumeTask(String url, Map<String,String> headers){
        Boolean taskExists =  Aria.download(context).taskExists(url);
        if(taskExists){
            DownloadEntity firstEntity = getFirstEntity(url);
            if(firstEntity != null){
                HttpOption httpOption = new HttpOption();
                httpOption.addHeaders(headers);
                Aria.download(context).load(firstEntity.getId())
                        .option(httpOption)
                        .ignoreCheckPermissions()
                        .resume();
            }else{
                taskExists = false;
            }
        }
        return taskExists;
    }

    /**
     * Mirrors resumeTask but stops the task; the same two cases give false.
     */
    public boolean pauseTask(String url, Map<String,String> headers){
        Boolean taskExists =  Aria.download(context).taskExists(url);
        if(taskExists){
            DownloadEntity firstEntity = getFirstEntity(url);
            if(firstEntity != null){
                HttpOption httpOption = new HttpOption();
                httpOption.addHeaders(headers);
                Aria.download(context).load(firstEntity.getId())
                        .option(httpOption)
                        .ignoreCheckPermissions()
                        .stop();
            }else{
                taskExists = false;
            }
        }
        return taskExists;
    }

    /**
     * Unlike pause and resume, existence is judged only by whether an entity is found: no entity
     * means false, and nothing is sent to Aria. When one is found, the task is first stopped and
     * then cancelled, each through a freshly loaded target for the same id, both using one header
     * option.
     */
    public boolean deleteTask(String url, Map<String,String> headers){
        DownloadEntity firstEntity = getFirstEntity(url);
        boolean result = true;
        if(firstEntity != null){
            HttpOption httpOption = new HttpOption();
            httpOption.addHeaders(headers);
            Aria.download(context).load(firstEntity.getId())
                    .option(httpOption)
                    .ignoreCheckPermissions()
                    .stop();
            Aria.download(context).load(firstEntity.getId())
                    .option(httpOption)
                    .ignoreCheckPermissions()
                    .cancel(true); //删除任务

        }else{
            result = false;
        }
        return result;
    }

    /**
     * Picks the largest unit the speed reaches, with 1024-based thresholds, and appends "/s". The
     * "###.0" pattern always shows one decimal: 1536 gives "1.5KB/s", and 1048575 gives 1023.999…,
     * which rounds to "1024.0KB/s" because it is still below the MB threshold.
     */
    public final String formatSpeed(long speed) {
        StringBuilder sb = new StringBuilder();
        DecimalFormat df = new DecimalFormat("###.0");
        if (speed >= 1073741824) {
            sb.append(df.format(speed / 1073741824d)).append("GB");
        } else if (speed >= 1048576) {
            sb.append(df.format(speed / 1048576d)).append("MB");
        } else if (speed >= 1024) {
            sb.append(df.format(speed / 1024d)).append("KB");
        } else if (speed <= 0) {
            sb.append("0B");
        } else {
            sb.append(speed).append("B");
        }

        return sb.append("/s").toString();
    }

    /**
     * Replaces any previous sink; the plugin calls this from onListen.
     */
    public void setEventSink(EventChannel.EventSink eventSink) {
        this.eventSink = eventSink;
    }

    /**
     * No event is sent for the waiting state.
     */
    @Override
    public void onWait(DownloadTask downloadTask) {

    }

    /**
     * This callback and each one down to onTaskComplete send the same full snapshot of the entity;
     * consumers tell the events apart by its state and progress fields, since no separate event
     * name is sent.
     */
    @Override
    public void onPre(DownloadTask downloadTask) {
        if(this.eventSink != null){
            DownloadEntity downloadEntity = downloadTask.getDownloadEntity();
            this.eventSink.success(toMap(downloadEntity));
        }
    }

    @Override
    public void onTaskPre(DownloadTask downloadTask) {
        if(this.eventSink != null){
            DownloadEntity downloadEntity = downloadTask.getDownloadEntity();
            this.eventSink.success(toMap(downloadEntity));
        }
    }

    @Override
    public void onTaskResume(DownloadTask downloadTask) {
        if(this.eventSink != null){
            DownloadEntity downloadEntity = downloadTask.getDownloadEntity();
            this.eventSink.success(toMap(downloadEntity));
        }
    }

    @Override
    public void onTaskStart(DownloadTask downloadTask) {
        if(this.eventSink != null){
            DownloadEntity downloadEntity = downloadTask.getDownloadEntity();
            this.eventSink.success(toMap(downloadEntity));
        }
    }

    @Override
    public void onTaskRunning(DownloadTask downloadTask) {
        if(this.eventSink != null){
            DownloadEntity downloadEntity = downloadTask.getDownloadEntity();
            this.eventSink.success(toMap(downloadEntity));
        }
    }

    @Override
    public void onTaskStop(DownloadTask downloadTask) {
        if(this.eventSink != null){
            DownloadEntity downloadEntity = downloadTask.getDownloadEntity();
            this.eventSink.success(toMap(downloadEntity));
        }
    }

    @Override
    public void onTaskCancel(DownloadTask downloadTask) {
        if(this.eventSink != null){
            DownloadEntity downloadEntity = downloadTask.getDownloadEntity();
            this.eventSink.success(toMap(downloadEntity));
        }
    }

    /**
     * The exception is neither sent nor logged; the failure reaches the sink only as an ordinary
     * success event carrying the entity map.
     */
    @Override
    public void onTaskFail(DownloadTask downloadTask, Exception e) {
        if(this.eventSink != null){
            DownloadEntity downloadEntity = downloadTask.getDownloadEntity();
            this.eventSink.success(toMap(downloadEntity));
        }
    }

    @Override
    public void onTaskComplete(DownloadTask downloadTask) {
        if(this.eventSink != null){
            DownloadEntity downloadEntity = downloadTask.getDownloadEntity();
            this.eventSink.success(toMap(downloadEntity));
        }
    }

    /**
     * Only logged under the tag; nothing goes to the sink for this callback.
     */
    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
        Log.e(tag,"======> onNoSupportBreakPoint  ");
    }
}
