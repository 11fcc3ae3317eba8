// Stand-in for AdPopcorn SSP's CustomAdType.
package com.igaworks.ssp;

public enum CustomAdType { NATIVE_AD }
