// Stand-in for Fetch2's com.tonyodev.fetch2.Error (the library is not served): why a download failed.
package com.tonyodev.fetch2;

public enum Error { REQUEST_NOT_SUCCESSFUL, CONNECTION_FAILED, WRITE_FAILED }
