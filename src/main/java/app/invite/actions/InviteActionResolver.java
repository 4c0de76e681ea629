/*
 * Chooses which uploader to build for an invite-related deep link, based on its "action" query
 * parameter. Each recognised action yields a different OrderUploader implementation. Every
 * implementation receives the same two collaborators held by the resolver, so they all act on one
 * account and one service. Callers pass the link Uri to createUploader and get back a ready
 * object. An action that matches none of the six branches ends in an IllegalArgumentException
 * rather than a default uploader.
 */
package app.invite.actions;

import deeplink.DeepLinkRouter;

import telemetry.logging.DelegatingLogger;

import app.barcode.codec.DeleteMemberHandler;

import actions.ActionClickWrapper;

import actions.ActivateViewModel;

import strings.StringReplacer;

import app.workdao.DependencyDao;

import android.net.Uri;

import app.upload.OrderUploader;

import app.upload.UploaderFactory;

import app.account.AccountInfo2;

import seb.KxService;

public final class InviteActionResolver implements UploaderFactory {
  /**
   * Lists the six action values that createUploader has a branch for; adding an action means
   * updating both this array and the branch chain.
   */
  public static final String[] INVITE_ACTIONS = {
    "SEB_ACCEPT_INVITE",
    "SEB_CREATE_INVITE",
    "SEB_REFUSE_INVITE",
    "SEB_CANCEL_INVITE",
    "SEB_LEAVE",
    "SEB_DELETE"
  };
  public final AccountInfo2 inviteRepository;
  public final KxService inviteStore;

  public InviteActionResolver(AccountInfo2 inviteRepository, KxService inviteStore) {
    this.inviteRepository = inviteRepository;
    this.inviteStore = inviteStore;
  }

  @Override
  public final OrderUploader<?> createUploader(Uri intent) {
    // If the link has no "action" parameter, Uri.getQueryParameter returns null, and the value
    // then goes through the same comparisons.
    String queryParameter = intent.getQueryParameter("action");
    if (StringReplacer.equals(queryParameter, "SEB_CREATE_INVITE", true)) {
      return new DelegatingLogger(
          this.inviteStore, 5, this.inviteRepository);
    } else if (StringReplacer.equals(queryParameter, "SEB_REFUSE_INVITE", true)) {
      return new DependencyDao(
          this.inviteStore, this.inviteRepository);
    } else if (StringReplacer.equals(queryParameter, "SEB_ACCEPT_INVITE", true)) {
      return new ActionClickWrapper(
          this.inviteStore, 3, this.inviteRepository);
    } else if (StringReplacer.equals(queryParameter, "SEB_CANCEL_INVITE", true)) {
      return new ActivateViewModel(this.inviteStore, this.inviteRepository);
    } else if (StringReplacer.equals(queryParameter, "SEB_DELETE", true)) {
      // This handler has no matching constructor call here, so its service and params fields are
      // assigned one by one before it is returned.
      DeleteMemberHandler deleteMemberHandler = new DeleteMemberHandler();

      deleteMemberHandler.service = this.inviteStore;

      deleteMemberHandler.params = this.inviteRepository;

      return deleteMemberHandler;
    } else if (StringReplacer.equals(queryParameter, "SEB_LEAVE", true)) {
      return new DeepLinkRouter(
          this.inviteStore, this.inviteRepository);
    } else {
      // Reached for an unknown or missing action; no uploader is built.
      throw new IllegalArgumentException();
    }
  }
}
