// Stand-in for Fetch2's com.tonyodev.fetch2.Priority (the library is not served).
package com.tonyodev.fetch2;

public enum Priority { LOW, NORMAL, HIGH }
