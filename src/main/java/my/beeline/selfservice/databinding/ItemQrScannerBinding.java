/*
 * Binds the QR scanner layout, whose root is itself a QRCodeReaderView. The inflate overloads
 * build it from R.layout.item_qr_scanner and call bind. bind checks for null and wraps the root,
 * exposing it both through getRoot and through qrView.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import my.beeline.selfservice.R;

public final class ItemQrScannerBinding implements ViewBinding {
  @NonNull
  public final QRCodeReaderView rootView;

  @NonNull
  public final QRCodeReaderView qrView;

  public ItemQrScannerBinding(@NonNull QRCodeReaderView rootView, @NonNull QRCodeReaderView qrView) {
    this.rootView = rootView;
    this.qrView = qrView;
  }

  @Override
  @NonNull
  public QRCodeReaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrScannerBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView", since no child lookup would
    // otherwise catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // qrView is the root itself, not a child: both fields end up referring to the same object, so
    // changes through either one affect the same view.
    QRCodeReaderView qrView = (QRCodeReaderView) rootView;

    return new ItemQrScannerBinding((QRCodeReaderView) rootView, qrView);
  }
}
