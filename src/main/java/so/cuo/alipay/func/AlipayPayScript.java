/*
 * Native extension function that takes an order string from the first argument and runs an Alipay
 * payV2 call on a new thread. The result map is sent back as JSON in a PayResult status event,
 * while call itself returns null at once.
 */
package so.cuo.alipay.func;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

import org.json.JSONObject;

public class AlipayPayScript implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            String orderInfo = args[0].getAsString();
            pay(orderInfo, context.getActivity(), context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public void pay(final String orderInfo, final Activity activity, final FREContext context) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // The second argument is true.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                JSONObject json = new JSONObject(result);
                // The event code is PayResult and the JSON text is the event level.
                context.dispatchStatusEventAsync("PayResult", json.toString());
            }
        };
        // A separate thread lets call return before payV2 finishes.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
