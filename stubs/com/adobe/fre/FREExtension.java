// Stand-in for the Adobe AIR runtime's FREExtension (no registry serves it).
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
