/*
 * Registered native extension function with no behavior: call ignores its arguments and always
 * returns null.
 */
package so.cuo.alipay.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AlipayPay implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        return null;
    }


}
