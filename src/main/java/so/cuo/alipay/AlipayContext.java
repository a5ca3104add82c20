/*
 * Answers each getFunctions call with a new map holding only pay, so an ActionScript call by any
 * other name finds nothing; the context keeps no state, so dispose is empty.
 */
package so.cuo.alipay;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import so.cuo.alipay.func.AlipayPayScript;

/**
 * Registers AlipayPayScript under pay. AlipayPay, of another version, is not registered.
 */
public class AlipayContext extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put("pay", new AlipayPayScript());
        return functions;
    }

    @Override
    public void dispose() {}
}
