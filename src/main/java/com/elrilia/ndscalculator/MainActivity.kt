/*
 * Shows one empty TextView as the whole screen, then fetches the rate text in a background
 * coroutine so that onCreate returns at once. The view changes only when GetRates().main finishes.
 */
package com.elrilia.ndscalculator

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        setContentView(text)
        // GetRates moves to the IO dispatcher itself; the result is shown on the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            val rate = GetRates().main(this@MainActivity)
            runOnUiThread { text.text = rate }
        }
    }
}
