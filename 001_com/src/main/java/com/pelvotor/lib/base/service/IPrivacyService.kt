/*
 * Service contract with a single hook, onAgree, for the app to call when the user agrees.
 */
package com.pelvotor.lib.base.service

import com.sina.sngrape.service.IService

interface IPrivacyService: IService {
    fun onAgree()
}
