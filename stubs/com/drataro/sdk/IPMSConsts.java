// Stand-in for the PMS push SDK's IPMSConsts (vendor SDK, not on Maven Central): the SDK's constants
// interface. The push popup implements it but reads none of its constants, so it holds none.
package com.drataro.sdk;

public interface IPMSConsts {
}
