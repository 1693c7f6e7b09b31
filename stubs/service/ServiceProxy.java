// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package service;

import binder.BaseProxy;

public class ServiceProxy extends BaseProxy {
}
