/*
 * Binds the views of InformationActivity to its fields and wires their clicks, and unbinds them
 * again. inject looks up each view by resource id in the given source, casts it to the field's
 * declared widget type and stores it on the target. Seventeen of the views also get a click
 * listener that forwards to the target's single onViewClicked(View). reset nulls every field that
 * inject assigned. The activity calls ButterKnife.inject(this) in onCreate before anything reads
 * those fields.
 */
package com.elmedor.logistics.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

/**
 * Holds only static methods. The field names and the click method it touches must match the
 * members declared in InformationActivity, because it writes those package-visible fields
 * directly.
 */
public class InformationActivity$$ViewInjector {
  /**
   * finder abstracts where views are looked up, and source is the object searched, which is the
   * activity itself when it calls ButterKnife.inject(this). target is declared final so that the
   * anonymous click listeners below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final InformationActivity target, Object source) {
    // findRequiredView treats a missing id as an error rather than returning null. The quoted text
    // names the field, and later calls also name the method, so that error can say which binding
    // failed.
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    // A scratch reference reused for each view that needs both a field assignment and a listener.
    // Each such view is looked up once, then cast for the field and given a listener.
    View view;
    // The back area in the action bar. Its click reaches onViewClicked, which calls finish() for
    // this id.
    view = finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft' and method 'onViewClicked'");
    target.onclickLayoutLeft = (RelativeLayout) view;
    // Every listener in this method forwards to the same onViewClicked, which switches on
    // view.getId(). A new clickable view therefore needs both a listener here and a case in that
    // switch, and the view's id must also be listed in the activity's @OnClick annotation.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    // The right action-bar button is bound without a listener, and initview hides it.
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.tvCompanyname = (TextView) finder.findRequiredView(source, R.id.tvCompanyname, "field 'tvCompanyname'");
    target.tvRegistertype = (TextView) finder.findRequiredView(source, R.id.tvRegistertype, "field 'tvRegistertype'");
    target.tvStatusName = (TextView) finder.findRequiredView(source, R.id.tvStatusName, "field 'tvStatusName'");
    target.linearStatusName = (LinearLayout) finder.findRequiredView(source, R.id.linearStatusName, "field 'linearStatusName'");
    target.etAbbreviation = (EditText) finder.findRequiredView(source, R.id.etAbbreviation, "field 'etAbbreviation'");
    target.etAlias = (EditText) finder.findRequiredView(source, R.id.etAlias, "field 'etAlias'");
    target.etEnglish = (EditText) finder.findRequiredView(source, R.id.etEnglish, "field 'etEnglish'");
    target.etContacts = (EditText) finder.findRequiredView(source, R.id.etContacts, "field 'etContacts'");
    target.etFixedLine = (EditText) finder.findRequiredView(source, R.id.etFixedLine, "field 'etFixedLine'");
    // The four ll*Photo rows open the photo source sheet for their slot. The four matching
    // iv*Photo images further down open the stored photo full size. Both kinds end up in the same
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.llBusinessPhoto, "field 'llBusinessPhoto' and method 'onViewClicked'");
    target.llBusinessPhoto = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llTaxationPhoto, "field 'llTaxationPhoto' and method 'onViewClicked'");
    target.llTaxationPhoto = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llCreditPhoto, "field 'llCreditPhoto' and method 'onViewClicked'");
    target.llCreditPhoto = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llOrgPhoto, "field 'llOrgPhoto' and method 'onViewClicked'");
    target.llOrgPhoto = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    // The ImageViews are clickable targets as well as display surfaces. setPicToView in the
    // activity re-enables clicking on them after a new photo is shown.
    view = finder.findRequiredView(source, R.id.ivBusinessPhoto, "field 'ivBusinessPhoto' and method 'onViewClicked'");
    target.ivBusinessPhoto = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ivTaxationPhoto, "field 'ivTaxationPhoto' and method 'onViewClicked'");
    target.ivTaxationPhoto = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ivCreditPhoto, "field 'ivCreditPhoto' and method 'onViewClicked'");
    target.ivCreditPhoto = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ivOrgPhoto, "field 'ivOrgPhoto' and method 'onViewClicked'");
    target.ivOrgPhoto = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    target.etPhone = (EditText) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    // tvDestination and, further down, tvAddress are TextViews that behave like buttons. A tap
    // opens the province/city/area picker, and the picker writes its result back into whichever of
    // the two opened it.
    view = finder.findRequiredView(source, R.id.tvDestination, "field 'tvDestination' and method 'onViewClicked'");
    target.tvDestination = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    target.etDetail = (EditText) finder.findRequiredView(source, R.id.etDetail, "field 'etDetail'");
    target.tvLoginNumber = (TextView) finder.findRequiredView(source, R.id.tvLoginNumber, "field 'tvLoginNumber'");
    target.tvRegisterType = (TextView) finder.findRequiredView(source, R.id.tvRegisterType, "field 'tvRegisterType'");
    target.etName = (EditText) finder.findRequiredView(source, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    target.etCertificateNum = (EditText) finder.findRequiredView(source, R.id.etCertificateNum, "field 'etCertificateNum'");
    target.etIdcardNo = (EditText) finder.findRequiredView(source, R.id.etIdcardNo, "field 'etIdcardNo'");
    view = finder.findRequiredView(source, R.id.ivDriverLicensePhoto, "field 'ivDriverLicensePhoto' and method 'onViewClicked'");
    target.ivDriverLicensePhoto = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    target.llCompanyLayout = (LinearLayout) finder.findRequiredView(source, R.id.llCompanyLayout, "field 'llCompanyLayout'");
    target.etlinkPhone = (EditText) finder.findRequiredView(source, R.id.etlinkPhone, "field 'etlinkPhone'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    target.etDetails = (EditText) finder.findRequiredView(source, R.id.etDetails, "field 'etDetails'");
    target.llDriverLayout = (LinearLayout) finder.findRequiredView(source, R.id.llDriverLayout, "field 'llDriverLayout'");
    target.returnimg = (ImageView) finder.findRequiredView(source, R.id.returnimg, "field 'returnimg'");
    target.ivFind = (ImageView) finder.findRequiredView(source, R.id.ivFind, "field 'ivFind'");
    view = finder.findRequiredView(source, R.id.llIdCard, "field 'llIdCard' and method 'onViewClicked'");
    target.llIdCard = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ivIdCard, "field 'ivIdCard' and method 'onViewClicked'");
    target.ivIdCard = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llDriverLicensePhoto, "field 'llDriverLicensePhoto' and method 'onViewClicked'");
    target.llDriverLicensePhoto = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    // The submit button. Its click runs the form checks and then saveData in the activity.
    view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    target.llcardphoto = (LinearLayout) finder.findRequiredView(source, R.id.llcardphoto, "field 'llcardphoto'");
    target.llAddress = (LinearLayout) finder.findRequiredView(source, R.id.llAddress, "field 'llAddress'");
    target.llcompanyInfo = (LinearLayout) finder.findRequiredView(source, R.id.llcompanyInfo, "field 'llcompanyInfo'");
    target.tvCompanyText = (TextView) finder.findRequiredView(source, R.id.tvCompanyText, "field 'tvCompanyText'");
    target.tvPhoneText = (TextView) finder.findRequiredView(source, R.id.tvPhoneText, "field 'tvPhoneText'");
  }

  /**
   * Clears each view reference that inject assigned, so the activity no longer points at views
   * after unbinding. The click listeners set by inject are not removed here and stay on the views.
   */
  public static void reset(InformationActivity target) {
    // The fields are cleared in the same order inject assigned them, which makes it easy to check
    // that none is left out when a field is added or removed.
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.tvCompanyname = null;
    target.tvRegistertype = null;
    target.tvStatusName = null;
    target.linearStatusName = null;
    target.etAbbreviation = null;
    target.etAlias = null;
    target.etEnglish = null;
    target.etContacts = null;
    target.etFixedLine = null;
    target.llBusinessPhoto = null;
    target.llTaxationPhoto = null;
    target.llCreditPhoto = null;
    target.llOrgPhoto = null;
    target.ivBusinessPhoto = null;
    target.ivTaxationPhoto = null;
    target.ivCreditPhoto = null;
    target.ivOrgPhoto = null;
    target.etPhone = null;
    target.tvDestination = null;
    target.etDetail = null;
    target.tvLoginNumber = null;
    target.tvRegisterType = null;
    target.etName = null;
    target.tvSex = null;
    target.etCertificateNum = null;
    target.etIdcardNo = null;
    target.ivDriverLicensePhoto = null;
    target.llCompanyLayout = null;
    target.etlinkPhone = null;
    target.tvAddress = null;
    target.etDetails = null;
    target.llDriverLayout = null;
    target.returnimg = null;
    target.ivFind = null;
    target.llIdCard = null;
    target.ivIdCard = null;
    target.llDriverLicensePhoto = null;
    target.subBtn = null;
    target.llcardphoto = null;
    target.llAddress = null;
    target.llcompanyInfo = null;
    target.tvCompanyText = null;
    target.tvPhoneText = null;
  }
}
