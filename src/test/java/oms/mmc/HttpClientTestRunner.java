package oms.mmc;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with all of org.apache.http taken from the app's HttpClient: the framework jar carries
 * a few classes of an older HttpClient, which cannot be mixed with it on an HTTPS connection.
 */
public class HttpClientTestRunner extends RobolectricTestRunner {

	public HttpClientTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("org.apache.http.")
				.build();
	}
}
