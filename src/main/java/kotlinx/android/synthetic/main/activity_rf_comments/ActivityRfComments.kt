/*
 * Written by hand in place of what the kotlin-android-extensions compiler plug-in generates for the
 * layout activity_rf_comments (the plug-in can't run from the Maven build): one property per view
 * id, looked up in the activity, so RfCommentsActivity keeps its
 * `import kotlinx.android.synthetic.main.activity_rf_comments.*`.
 */
package kotlinx.android.synthetic.main.activity_rf_comments

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tortalix.ghrffwrapper.R

val Activity.clRootRfComments: View get() = findViewById(R.id.clRootRfComments)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.cvData: CardView get() = findViewById(R.id.cvData)
val Activity.tvQuestion: TextView get() = findViewById(R.id.tvQuestion)
val Activity.tvQuestionValue: TextView get() = findViewById(R.id.tvQuestionValue)
val Activity.tvResponse: TextView get() = findViewById(R.id.tvResponse)
val Activity.tvResponseValue: TextView get() = findViewById(R.id.tvResponseValue)
val Activity.tlRepairNotes: TextInputLayout get() = findViewById(R.id.tlRepairNotes)
val Activity.etRepairNotes: TextInputEditText get() = findViewById(R.id.etRepairNotes)
val Activity.tlCorrectedNotes: TextInputLayout get() = findViewById(R.id.tlCorrectedNotes)
val Activity.etCorrectedNotes: TextInputEditText get() = findViewById(R.id.etCorrectedNotes)
val Activity.btSubmit: MaterialButton get() = findViewById(R.id.btSubmit)
