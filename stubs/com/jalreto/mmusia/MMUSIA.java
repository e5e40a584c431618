// Stand-in for the maker's cross-promotion "other games" screen: a toast, no network.
package com.jalreto.mmusia;

import android.content.Context;
import android.widget.Toast;

public final class MMUSIA {

	public static void launchBeforeExit(Context $context, int $id) {
		Toast.makeText($context, "Other games", Toast.LENGTH_SHORT).show();
	}
}
