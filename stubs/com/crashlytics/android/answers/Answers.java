/*
 * Stand-in for Fabric's Answers analytics kit (com.crashlytics.android.answers.Answers), not served
 * by any registry this project reaches. An analytics service is not rebuilt: the kit only marks that
 * analytics were switched on.
 */
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit<Boolean> {
}
