/*
 * Handles a Douyin SDK intent. onCreate obtains an API object from e_2.a and hands it the
 * launching intent, with this activity as the a_2 handler. a shows an error toast and finishes. b
 * reports a share result and finishes. c is left empty.
 */
package com.midevio.app.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import g5.a_2;

import h5.b_2;

import androidx.annotation.Nullable;

import u5.e_2;

public class DouYinEntryActivity extends Activity implements a_2{

    public v5.a_2 api;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = e_2.a(this);
        api.g(getIntent(), this);
    }

    @Override
    public void a(@Nullable Intent intent) {
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void b(b_2 resp) {
        // The cast runs before the type check, so every response passed to b must be of this type,
        // or a ClassCastException is thrown.
        q5.b_2.b_3 shareResp = (q5.b_2.b_3) resp;
        // A type-4 response with a non-zero errorCode shows a toast: sub-code 20013 shows
        // "cancelled", any other shows "failed". Success shows nothing.
        if (resp.getType() == 4) {
            if (shareResp.errorCode != 0) {
                if(shareResp.b == 20013){
                    Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Every response is logged, whatever its type, and then the activity finishes.
        Log.e("抖音SDK日志", "onResp: errorCode: " + shareResp.errorCode + "subcode: " + shareResp.b + " Error Msg : " + shareResp.errorMsg);
        finish();
    }

    @Override
    public void c(h5.a_2 req) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
