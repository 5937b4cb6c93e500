/*
 * Lets a message hold a nullable, reassignable DialogModel reference.
 */
package ru.ixviza.androidapp.model.framework.chatkit.message

import ru.ixviza.androidapp.model.framework.chatkit.config.DialogModel

interface DialogMessage {

    var dialog: DialogModel?
}
