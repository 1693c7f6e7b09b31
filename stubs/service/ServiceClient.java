// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package service;

import remote.BaseRemoteClient;

public class ServiceClient extends BaseRemoteClient {
}
