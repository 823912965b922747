/*
 * Contract for a share channel: takes content to share and receives forwarded activity results.
 */
package com.qualelin.study.component.share;

import android.content.Intent;

import com.qualelin.study.component.share.info.IShareInfo;

public interface IShareWay {

    void onShare(IShareInfo bean);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
