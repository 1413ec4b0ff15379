// Stand-in for the UC game SDK.
package cn.gundam.sdk.shell.even;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
	int event();
}
