/*
 * Callbacks a modal invokes on dismissal: request login, or finish the activity.
 */
package com.zalnenor.clarin.adapters

interface IWallModal {
    fun onDismissAndCallLogin()
    fun onDismissAndFinishActivity()
}
