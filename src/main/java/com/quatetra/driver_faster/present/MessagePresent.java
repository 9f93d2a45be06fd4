/*
 * Gives the message screen a fresh ModelData on each loadModel call and declares no request
 * methods of its own.
 */
package com.quatetra.driver_faster.present;

import com.quatetra.commonbase.imvp.IModel;
import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.driver_faster.model.ModelData;
import com.quatetra.driver_faster.ui.main.activity.MessageActivity;

public class MessagePresent extends OtherPresenter<MessageActivity> {
    @Override
    public IModel loadModel() {
        return new ModelData();
    }
}
