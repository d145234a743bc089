/*
 * Adapts error, position and share-send callbacks into a reply on a single Flutter
 * MethodChannel.Result. Each method answers the Result directly, so the caller must make sure only
 * one of them fires per request.
 */
package app.location;

import android.location.Location;

import base.Helpers;

import com.tencent.mm.opensdk.openapi.SendReqCallback;

import errors.ErrorCallback;

import geo.PositionCallback;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import share.ShareBridge;

public final class ResultCallback implements ErrorCallback, PositionCallback, SendReqCallback {

    public final MethodChannel.Result result;
    /**
     * Selects a branch in onError and onSendFinish; every branch sends the same reply as the
     * default.
     */
    public final int type;

    public ResultCallback(int type,MethodChannel.Result result) {
        this.type = type;
        this.result = result;
    }

    @Override
    public void onError(int errorCode) {
        switch (type){
            case 2:
                // The error carries two strings derived from errorCode and no details object.
                result.error(cn.jpush.android.ab.e_2.d(errorCode), cn.jpush.android.ab.e_2.c(errorCode) , null);
                break;
            default:
                result.error(cn.jpush.android.ab.e_2.d(errorCode), cn.jpush.android.ab.e_2.c(errorCode) , null);
                break;
        }
    }

    @Override
    public void onSendFinish(boolean sent) {
        switch (type){
            case 14: {
                // Touching the field runs the share class's static setup.
                String shareTag = ShareBridge.tag;
                // Replies with the boolean send outcome, boxed, after the static field read above.
                result.success(sent);
                break;
            }
            default: {
                String shareTag = ShareBridge.tag;
                result.success(sent);
                break;
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The location is converted to a map by Helpers.toMap and sent as the success value.
        HashMap<String, Object> coordParams = Helpers.toMap(
                location);
        result.success(coordParams);
    }

    /**
     * Replies with the given integer status as the success value.
     */
    public void replySuccess(int status) {
        result.success(status);
    }
}
