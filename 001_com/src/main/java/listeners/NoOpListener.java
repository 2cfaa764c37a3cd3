/*
 * An ApiListener whose success, failure and event callbacks all do nothing, for use where a
 * listener is required but its results are not needed.
 */
package listeners;

import api.request.ApiBase;
import api.request.ApiManager;

public class NoOpListener implements ApiManager.ApiListener {

	@Override
	public void onSuccess(ApiBase api) {
	}

	@Override
	public void onFailure(ApiBase api) {
	}

	@Override
	public void onEvent(ApiBase api, String key, String value) {
	}

}
