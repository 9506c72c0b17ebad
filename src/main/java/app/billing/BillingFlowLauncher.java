/*
 * Builds purchase parameters from the first SkuDetails of a query result and asks the manager's
 * client for a buy intent, which opens ProxyBillingActivity. launchBillingFlow validates the list
 * and fills a d.a.a.a.f with defaults. It then tests the client's flags one by one, and the first
 * unsupported feature picks an r result code. Failure paths that set such a code end by passing
 * it, with a null list, to the PurchaseQueryListener reached through billingClient.d_4.b.a_4. The
 * buy intent comes from a Callable run through billingClient.f and awaited for at most 5000 ms.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import d.a.a.a.i0;
import d.a.a.a.j0;
import d.a.a.a.r;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All three fields are set once; activity both launches ProxyBillingActivity and supplies the
 * PROXY_PACKAGE extra, while context only selects the manager's client.
 */
public final class BillingFlowLauncher {
  public final IapManager manager;
  public final Activity activity;
  public final Context context;

  public BillingFlowLauncher(IapManager manager, Activity activity, Context context) {
    this.manager = manager;
    this.activity = activity;
    this.context = context;
  }

  /**
   * billingResult is never read. A null or empty list, or a null activity, returns at once without
   * notifying any listener.
   */
  public final void launchBillingFlow(d.a.a.a.g billingResult, List<SkuDetails> skuDetails) {
    if ((skuDetails == null) || skuDetails.isEmpty()) {
      return;
    }
    if (activity == null) {
      return;
    }

    // creating the flow

    SkuDetails firstSkuDetails = skuDetails.get(0);
    // Only the first SkuDetails is carried forward: for input [A, B] this list is [A], so every
    // size check below sees one element.
    ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
    skuDetailsParamsList.add(firstSkuDetails);
    if (skuDetailsParamsList.isEmpty()) {
      throw new IllegalArgumentException("SkuDetails must be provided.");
    }
    // With the one-element list, this throws only when the first entry of skuDetails is null.
    for (int i = 0; i < skuDetailsParamsList.size(); i++) {
      if (skuDetailsParamsList.get(i) == null) {
        throw new IllegalArgumentException("SKU cannot be null.");
      }
    }
    // With several SKUs, each must share the first one's b() and c() values; a pair where either
    // b() is "play_pass_subs" skips both checks.
    if (skuDetailsParamsList.size() > 1) {
      SkuDetails referenceDetails = skuDetailsParamsList.get(0);
      String referenceType = referenceDetails.b();
      for (int i = 0; i < skuDetailsParamsList.size(); i++) {
        SkuDetails otherDetails = skuDetailsParamsList.get(i);
        if (!referenceType.equals("play_pass_subs") && !otherDetails.b().equals("play_pass_subs")
            && !referenceType.equals(otherDetails.b())) {
          throw new IllegalArgumentException("SKUs should have the same type.");
        }
      }
      String referencePackage = referenceDetails.c();
      for (int i = 0; i < skuDetailsParamsList.size(); i++) {
        SkuDetails otherDetails = skuDetailsParamsList.get(i);
        if (!referenceType.equals("play_pass_subs") && !otherDetails.b().equals("play_pass_subs")
            && !referencePackage.equals(otherDetails.c())) {
          throw new IllegalArgumentException("All SKUs must have the same package name.");
        }
      }
    }
    // Every field starts at null, 0 or false except g, the validated list, and a, which is true
    // when the first SKU's c() is non-empty.
    d.a.a.a.f flowParams = new d.a.a.a.f();
    flowParams.a = !skuDetailsParamsList.get(0).c().isEmpty();
    flowParams.b = null;
    flowParams.e = null;
    flowParams.c = null;
    flowParams.d = null;
    flowParams.f = 0;
    flowParams.g = skuDetailsParamsList;
    flowParams.h = false;

    // launching

    d.a.a.a.d_2 billingClient = (d.a.a.a.d_2) manager.getBillingClient(context);
    d.a.a.a.g skuDetailsParamData;
    PurchaseQueryListener purchasesListener;
    // When c() is false no request is built and r.l goes straight to the listener.
    if (!billingClient.c()) {
      skuDetailsParamData = r.l;
      purchasesListener = billingClient.d_4.b.a_4;
    } else {
      // A copy of flowParams.g; its first element gives the type string that is logged and
      // compared, and it is the SKU handed to the Callable.
      ArrayList<SkuDetails> skuDetailsParamList = new ArrayList<>();
      skuDetailsParamList.addAll(flowParams.g);
      SkuDetails skuDetailsParams = (SkuDetails) skuDetailsParamList.get(0);
      // productSku holds the first SKU's b() value, the same value compared with "subs" here and
      // logged as the item type below.
      String productSku = skuDetailsParams.b();

      // A "subs" item requires the client's h flag; without it r.n is reported.
      if (productSku.equals("subs") && !billingClient.h) {
        d.c.b.b.e.e.a.b("BillingClient", "Current client doesn't support subscriptions.");
        skuDetailsParamData = r.n;
        purchasesListener = billingClient.d_4.b.a_4;
      } else {
        // flowParams.c was set to null above, so fromSku is null and the i check below does not
        // trigger for flows built here.
        String fromSku = flowParams.c;
        // Any non-default extra requires flag k. flowParams.a alone is enough: a first SKU with a
        // non-empty c() makes this true, so a client without k reports r.g.
        boolean hasExtraParams = flowParams.h || flowParams.b != null || flowParams.e != null
            || flowParams.f != 0 || flowParams.a;
        if (fromSku != null && !billingClient.i) {
          d.c.b.b.e.e.a.b("BillingClient", "Current client doesn't support subscriptions update.");
          skuDetailsParamData = r.o;
          purchasesListener = billingClient.d_4.b.a_4;
        } else if (hasExtraParams && !billingClient.k) {
          d.c.b.b.e.e.a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
          skuDetailsParamData = r.g;
          purchasesListener = billingClient.d_4.b.a_4;
        } else if (skuDetailsParamList.size() <= 1 || billingClient.p) {
          // Joins each SkuDetails' string form with ", ", e.g. "A, B" for two entries, for the log
          // line and the timeout and exception messages.
          String skuListText = "";
          for (int i = 0; i < skuDetailsParamList.size(); i++) {
            String prefix = String.valueOf(skuListText);
            String skuText = String.valueOf(skuDetailsParamList.get(i));
            int length = prefix.length();
            int length2 = skuText.length();
            StringBuilder sb = new StringBuilder(length + length2);
            sb.append(prefix);
            sb.append(skuText);
            skuListText = sb.toString();
            if (i < skuDetailsParamList.size() - 1) {
              skuListText = String.valueOf(skuListText).concat(", ");
            }
          }
          int length = String.valueOf(skuListText).length();
          int typeLength = productSku.length();
          // The capacity is only a size hint; StringBuilder grows if the appended text is longer.
          StringBuilder sb2 = new StringBuilder(length + 41 + typeLength);
          sb2.append("Constructing buy intent for ");
          sb2.append(skuListText);
          sb2.append(", item type: ");
          sb2.append(productSku);
          d.c.b.b.e.e.a.a("BillingClient", sb2.toString());
          // leaving this block without returning reports skuDetailsParamData to the listener
          launch: {
            // Three request shapes: with k, an i0 carrying the full extras Bundle; without k, j0
            // when fromSku is set, or d.a.a.a.j otherwise.
            Callable callable;
            if (billingClient.k) {
              boolean pendingSupported = billingClient.l;
              boolean pendingEnabled = billingClient.q;
              String libraryVersion = billingClient.b;
              // Optional values are added only when non-empty or non-zero, so an absent key stands
              // for the default.
              Bundle bundle = new Bundle();
              bundle.putString("playBillingLibraryVersion", libraryVersion);
              int prorationMode = flowParams.f;
              if (prorationMode != 0) {
                bundle.putInt("prorationMode", prorationMode);
              }
              if (!TextUtils.isEmpty(flowParams.b)) {
                bundle.putString("accountId", flowParams.b);
              }
              if (!TextUtils.isEmpty(flowParams.e)) {
                bundle.putString("obfuscatedProfileId", flowParams.e);
              }
              if (flowParams.h) {
                bundle.putBoolean("vr", true);
              }
              if (!TextUtils.isEmpty(flowParams.c)) {
                bundle.putStringArrayList("skusToReplace",
                    new ArrayList<>(Arrays.asList(new String[]{flowParams.c})));
              }
              if (!TextUtils.isEmpty(flowParams.d)) {
                bundle.putString("oldSkuPurchaseToken", flowParams.d);
              }
              if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null);
              }
              if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null);
              }
              // enablePendingPurchases is added only when both l and q on the client are true.
              if (pendingSupported && pendingEnabled) {
                bundle.putBoolean("enablePendingPurchases", true);
              }
              // The three offer lists get one entry per SKU, empty or 0 when unset, so position i
              // always matches SKU i. Example: SKUs A without an offer and B with offer "x" give
              // offerIds ["", "x"], and hasOfferId becomes true.
              ArrayList<String> skuDetailsTokens = new ArrayList<>();
              ArrayList<String> offerIdTokens = new ArrayList<>();
              ArrayList<String> offerIds = new ArrayList<>();
              ArrayList<Integer> offerTypes = new ArrayList<>();
              int skuCount = skuDetailsParamList.size();
              boolean hasOfferIdToken = false;
              boolean hasOfferId = false;
              boolean hasOfferType = false;
              for (int index = 0; index < skuCount; index++) {
                SkuDetails skuDetails2 = (SkuDetails) skuDetailsParamList.get(index);
                // skuDetailsTokens collects only non-empty tokens, so unlike the offer lists it
                // can be shorter than the SKU list.
                if (!skuDetails2.b.optString("skuDetailsToken").isEmpty()) {
                  skuDetailsTokens.add(skuDetails2.b.optString("skuDetailsToken"));
                }
                // offer_id_token is read by parsing a into a new JSONObject rather than from b; a
                // JSONException leaves it empty.
                String originalJson = skuDetails2.a;
                String offerIdToken = "";
                try {
                  offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                } catch (JSONException ignored) {
                  // no offer id token then
                }
                String offerId = skuDetails2.b.optString("offer_id");
                int offerType = skuDetails2.b.optInt("offer_type");
                offerIdTokens.add(offerIdToken);
                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                offerIds.add(offerId);
                hasOfferId |= !TextUtils.isEmpty(offerId);
                offerTypes.add(Integer.valueOf(offerType));
                // optInt returns 0 for a missing key, so an offer_type of 0 counts as unset.
                hasOfferType |= offerType != 0;
              }
              if (!skuDetailsTokens.isEmpty()) {
                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
              }
              if (hasOfferIdToken) {
                // Offer id tokens need flag n; without it r.h is reported and no request is sent.
                if (!billingClient.n) {
                  skuDetailsParamData = r.h;
                  break launch;
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
              }
              if (hasOfferId) {
                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
              }
              if (hasOfferType) {
                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
              }
              // Records whether the first SKU's c() was added under skuPackageName; this flag can
              // raise the API version to 15 below.
              boolean hasSkuPackageName;
              if (!TextUtils.isEmpty(skuDetailsParams.c())) {
                bundle.putString("skuPackageName", skuDetailsParams.c());
                hasSkuPackageName = true;
              } else {
                hasSkuPackageName = false;
              }
              if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null);
              }
              // SKUs after the first are sent as parallel lists of their a() and b() values; the
              // first SKU travels as the Callable's own argument.
              if (skuDetailsParamList.size() > 1) {
                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsParamList.size() - 1);
                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsParamList.size() - 1);
                for (int index = 1; index < skuDetailsParamList.size(); index++) {
                  additionalSkus.add(((SkuDetails) skuDetailsParamList.get(index)).a());
                  additionalSkuTypes.add(((SkuDetails) skuDetailsParamList.get(index)).b());
                }
                bundle.putStringArrayList("additionalSkus", additionalSkus);
                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
              }
              // A PROXY_PACKAGE extra on the launching Activity's intent is forwarded together
              // with that package's versionName, taken from the PackageManager of billingClient.e.
              // If the package is not found, "package not found" is stored and launching
              // continues.
              if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                bundle.putString("proxyPackage", stringExtra);
                try {
                  bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                } catch (PackageManager.NameNotFoundException notFound) {
                  bundle.putString("proxyPackageVersion", "package not found");
                }
              }
              // The first matching rule wins: o together with a package name gives 15, otherwise l
              // gives 9, otherwise flowParams.h (the vr option) gives 7, otherwise 6. Example: o
              // false and l true give 9.
              int apiVersion = billingClient.o && hasSkuPackageName ? 15
                  : billingClient.l ? 9 : flowParams.h ? 7 : 6;
              callable = new i0(billingClient, apiVersion, skuDetailsParams, productSku, flowParams, bundle);
            } else {
              if (fromSku != null) {
                callable = new j0(billingClient, flowParams, skuDetailsParams);
              } else {
                callable = new d.a.a.a.j(billingClient, skuDetailsParams, productSku);
              }
            }
            // get waits at most 5000 ms for the Callable, so this call can block the calling
            // thread for that long.
            Future future = billingClient.f(callable, 5000L, null);
            try {
              Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
              int responseCode = d.c.b.b.e.e.a.d(buyIntentBundle, "BillingClient");
              d.c.b.b.e.e.a.e(buyIntentBundle, "BillingClient");
              // A non-zero response code is logged, and the method returns without starting any
              // activity.
              if (responseCode != 0) {
                StringBuilder sb5 = new StringBuilder(52);
                sb5.append("Unable to buy item, Error response code: ");
                sb5.append(responseCode);
                d.c.b.b.e.e.a.b("BillingClient", sb5.toString());
                return;
              }
              // The PendingIntent is passed under BUY_INTENT to ProxyBillingActivity, started from
              // the caller's Activity; on success the method returns without calling the listener.
              Intent intent = new Intent(activity, ProxyBillingActivity.class);
              intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
              activity.startActivity(intent);
            } catch (TimeoutException | CancellationException timeout) {
              int size = String.valueOf(skuListText).length();
              StringBuilder sb8 = new StringBuilder(size + 68);
              sb8.append("Time out while launching billing flow: ; for sku: ");
              sb8.append(skuListText);
              sb8.append("; try to reconnect");
              d.c.b.b.e.e.a.b("BillingClient", sb8.toString());
              skuDetailsParamData = r.m;
              break launch;
            } catch (Exception exception) {
              int size = String.valueOf(skuListText).length();
              StringBuilder sb9 = new StringBuilder(size + 69);
              sb9.append("Exception while launching billing flow: ; for sku: ");
              sb9.append(skuListText);
              sb9.append("; try to reconnect");
              d.c.b.b.e.e.a.b("BillingClient", sb9.toString());
              skuDetailsParamData = r.l;
              break launch;
            }
            return;
          }
          purchasesListener = billingClient.d_4.b.a_4;
        } else {
          d.c.b.b.e.e.a.b("BillingClient", "Current client doesn't support multi-item purchases.");
          skuDetailsParamData = r.p;
          purchasesListener = billingClient.d_4.b.a_4;
        }
      }
    }
    // This is the single exit for the reported failures: each branch above chose its r code and
    // listener, and the purchase list is always null.
    purchasesListener.onPurchasesQueried(skuDetailsParamData, null);
  }
}
