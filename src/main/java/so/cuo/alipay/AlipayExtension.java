/*
 * Creates a new AlipayContext on every call, ignoring the context type; initialize and dispose do
 * nothing.
 */
package so.cuo.alipay;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AlipayExtension implements FREExtension {

    @Override
    public FREContext createContext(String contextType) {
        return new AlipayContext();
    }

    @Override
    public void dispose() {}

    @Override
    public void initialize() {}
}
