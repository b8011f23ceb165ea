/*
 * Feeds push registrations from the Xiaomi and Huawei paths into the app and checks the
 * refreshToken call that each sends to Dart, then starts DouYinEntryActivity with share result
 * extras and checks the toast it shows.
 */
package com.midevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.midevio.app.douyinapi.DouYinEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PushAndDouYinTest extends RunningApp {

    @Test
    public void xiaomiTokenReachesDartAsRefreshToken() throws Exception {
        device.run("broadcast com.xiaomi.mipush.RECEIVE_MESSAGE {\"command\":\"register\",\"commandArguments\":[\"mi-42\"]}");
        assertEquals("com.midevio.nativesplash/methodchannel refreshToken {brand=xiaomi, token=mi-42}", lastToDart());
        // A register carrying a resultCode is taken as a failure: the token is still sent, but
        // empty.
        device.run("broadcast com.xiaomi.mipush.RECEIVE_MESSAGE {\"command\":\"register\",\"commandArguments\":[\"mi-43\"],\"resultCode\":70000001}");
        assertEquals("com.midevio.nativesplash/methodchannel refreshToken {brand=xiaomi, token=}", lastToDart());
    }

    @Test
    public void huaweiTokenReachesDartAsRefreshToken() throws Exception {
        // The token extra makes HmsMessageService call onNewToken, and the service stops itself
        // after that one event.
        device.run("service com.midevio.app.push.HUAWEIHmsMessageService {\"token\":\"hw-2\"}");
        assertEquals("com.midevio.nativesplash/methodchannel refreshToken {brand=huawei, token=hw-2}", lastToDart());
    }

    @Test
    public void douYinShareAnswersToastAndFinish() throws Exception {
        String entry = "start " + DouYinEntryActivity.class.getName();
        device.run(entry + " {\"douyin.errorCode\":-2,\"douyin.subErrorCode\":20013}");
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        device.run(entry + " {\"douyin.errorCode\":-1,\"douyin.subErrorCode\":20002}");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // Resetting the toast record lets the null check show that errorCode 0 shows no toast,
        // instead of an older toast still being the latest.
        ShadowToast.reset();
        device.run(entry + " {\"douyin.errorCode\":0}");
        assertNull(ShadowToast.getTextOfLatestToast());
        // Without extras the activity reports an Intent error and leaves MainActivity on top.
        device.run(entry);
        assertEquals("Intent出错", ShadowToast.getTextOfLatestToast());
        assertTrue(device.top() instanceof MainActivity);
    }
}
