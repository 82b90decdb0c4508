package com.renrovia.pcbiounlock.ui.setup

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.renrovia.pcbiounlock.R
import setup.SetupState

/** First-run setup: finishing it marks setup complete and returns to the main screen. */
class SetupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setup)
        findViewById<Button>(R.id.setup_finish).setOnClickListener {
            // Done before the result is set. Backing out leaves setup incomplete and the result
            // cancelled.
            SetupState(this, 7).complete()
            setResult(RESULT_OK)
            finish()
        }
    }
}
