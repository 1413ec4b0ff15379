// Stand-in for the UC game SDK.
package cn.gundam.sdk.shell.param;

public class SDKParams extends java.util.HashMap<String, Object> {
}
