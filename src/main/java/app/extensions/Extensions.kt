/*
 * Exposes LiveData, SavedStateHandle, TextView and Application helpers as Kotlin extension
 * functions, each passing its receiver and arguments unchanged to the matching static method of
 * AppExtensionsKt. The file-level JvmName makes Java code see these wrappers as static methods of
 * KotlinExtensions, separate from the AppExtensionsKt methods they call.
 */
@file:JvmName("KotlinExtensions")

package app.extensions

import android.app.Application
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.livedata.event.SingleLiveEvent
import app.text.model.DynamicText

// Kotlin callers call AppExtensionsKt's helpers as extensions; each of these hands on to that body.

fun <T> LiveData<T>.asMutableLiveData(): MutableLiveData<T> = AppExtensionsKt.asMutableLiveData(this)

fun <T> LiveData<T>.asLiveEvent(): SingleLiveEvent<T> = AppExtensionsKt.asLiveEvent(this)

fun <T> SingleLiveEvent<T>.callEvent() = AppExtensionsKt.callEvent(this)

fun <T> SavedStateHandle.getRequestValue(key: String): T = AppExtensionsKt.getRequestValue(this, key)

fun TextView.setTextFromProvider(text: DynamicText?) = AppExtensionsKt.setTextFromProvider(this, text)

fun Application.checkAppPermission(permission: String) = AppExtensionsKt.checkAppPermission(this, permission)
