/*
 * Data binding adapters that let layout XML set view state from bound values: error text, numbers
 * as text, selection, input filters, marquee, images from byte arrays, visibility, tint colors,
 * alpha and enabled state, and counts looked up in a map. Each adapter is a top-level extension
 * function that the binding library calls when its attribute's value changes, and none keeps state
 * between calls. The float text pair gives two-way binding: the setter writes the bound value into
 * the field, and the inverse adapter parses the field back on each text change event.
 */
package com.torrivo.ghsupervisor.common

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.DecimalDigitsInputFilter as DecimalFilter

@BindingAdapter( "app:errorMsg")
fun TextInputLayout.errorMessage(message: String?){
    this.error=message
}
@BindingAdapter("app:setIntText")
fun TextView.setIntText(value: Float?){
    // Truncates toward zero, so 3.9 shows "3" and -3.9 shows "-3"; a null value clears the text.
    this.text=value?.toInt()?.toString() ?: ""
}

@BindingAdapter("app:selected")
fun View.setSelected(isSelected: Boolean){
    this.isSelected=isSelected
}
//Set decimal filter for EditText fields

@BindingAdapter("android:decimalFilter")
fun EditText.setDecimalFilter(maxLength:Int=7, digitsAfterZero:Int=2){
    // Replaces every filter already on the field rather than adding to them.
    this.filters = arrayOf<InputFilter>(
        DecimalFilter(maxLength,digitsAfterZero)
    )
}
//Enable marquee scrolling on a single line
@BindingAdapter("app:marqueeEnabled")
fun TextView.enableMarquee(marqueeEnabled: Boolean){
    if(marqueeEnabled){
        this.ellipsize= TextUtils.TruncateAt.MARQUEE
        // A value of -1 repeats the marquee without limit; the view is selected and made focusable
        // because a marquee only scrolls while the view is selected.
        this.marqueeRepeatLimit=-1
        this.maxLines=1
        this.isSelected=true
        this.isFocusable=true
        this.isFocusableInTouchMode=true

    }
}
@BindingAdapter( "android:setBlob","android:setIconText", requireAll = true)
fun TextView.image(blob: CbBlob?, iconText: String?){
    // Clearing first means a reused view does not keep the image or icon text from its previous
    // binding.
    text = ""
    background = null
    // Image data takes priority over iconText, and the bytes are decoded into a bitmap that
    // becomes the background.
    if (blob?.data != null) {
        blob.data?.let {
            this.background = BitmapDrawable(resources, BitmapFactory.decodeByteArray(
                it, 0,
                it.size
            ))
        }
                return

    } else if (iconText != null) {
        // With no image data, the icon text is shown on a circle background.
        text = iconText
        background = context.getDrawable(R.drawable.white_circle_with_no_solid)

    } else {
        text = ""
        background = null
    }
}
@BindingAdapter("app:showIfNotNull")
fun View.showIfNotNull(data: Any?){
    if(data==null){
        // Visibility is set in a posted callback 1 ms later, not during binding. Callbacks run in
        // posting order, so the last binding decides the visibility.
        this.postDelayed({this.visibility=View.GONE},1)

    }else{
        this.postDelayed({this.visibility=View.VISIBLE},1)
        }

}

@BindingAdapter("app:setTintColor")
fun View.setBackgroundTint(color: String?){
    if(color!=null){
        // The color must be a string Color.parseColor accepts, such as "#FF8800"; the tint then
        // colors the circular drawable set on the next line.
        this.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color));
        this.background=this.context.getDrawable(R.drawable.circular)
    }else{
        this.backgroundTintList=null
        this.background=null
    }

}
@BindingAdapter("app:setDrawableTint")
fun TextView.setDrawableTint(color: String?){
    if(color!=null){
        // The color goes on every compound drawable that is set; with a null color, the drawables
        // keep whatever filter they had before.
        for (drawable in this.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(
                    Color.parseColor(color),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }
}
@BindingAdapter("android:setFloatText")
fun TextInputEditText.setFloatText(value: Float?){
    // An empty or non-numeric field reads as null.
    val curText:Float? = try {
        this.text.toString().toFloat()
    }catch (nfe:NumberFormatException) {
        null
    }
    // Writing only when the value differs keeps the cursor in place and stops a loop with the
    // inverse adapter; for example, the text "2.50" parses to 2.5, so a bound 2.5 leaves it as it
    // is.
    if(curText!=value) this.setText(value?.toString() ?: "")
}
@InverseBindingAdapter(attribute = "android:setFloatText", event = "android:textAttrChanged")
fun TextInputEditText.getFloatText():Float?{
    return try {
        this.text.toString().toFloat()
    }catch (nfe:NumberFormatException) {
        null
    }
}
@BindingAdapter("android:setMap","android:setConst", requireAll = true)
fun TextView.setCount(map:Map<String, Int>?,const:String?){
    if(map!=null){
        // A null map, or a const that is not a key, shows "0".
        if(map.containsKey(const)){
            text=map[const].toString()
        }else{
            text="0"
        }
    }else{
        text="0"
    }

}

@BindingAdapter("app:alphaToTint")
fun MaterialButton.setAlphaToTint(enabled: Boolean?){
    // A false or null value gives half alpha and turns off clicks but leaves isEnabled as it was;
    // the tint is reset to colorAccent on every call.
    this.alpha=if(enabled==true) 1.0f else 0.5f
    this.backgroundTintList=ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorAccent))
    this.isClickable=enabled?:false
}

@BindingAdapter("app:alphaAndEnabled")
fun View.setAlphaAndEnabled(enabled: Boolean?){
    this.alpha=if(enabled==true) 1.0f else 0.5f
    // Unlike setAlphaToTint, this changes isEnabled, so a null value disables the view.
    this.isEnabled=enabled?:false
}

@BindingAdapter("app:setBitmap")
fun ImageView.setBitmap(ba:ByteArray?){
    // A null array leaves the previous image in place.
    ba?.let {
        this.setImageBitmap(BitmapFactory.decodeByteArray(
            it, 0,
            it.size
        ))
    }
}
