/*
 * Fixes CrudStore to ActivateQrCodeModel and adds no methods of its own.
 */
package app.cache;

import ru.ixviza.androidapp.model.domain.payment.ActivateQrCodeModel;

public interface ActivateQrCodeStore extends CrudStore<ActivateQrCodeModel> {}
