/*
 * Connects RegisterActivity's fields and its click handling to the layout. bind finds six views by
 * id, casts each one to its field type and stores it on target. It routes clicks on the get-code
 * button, the submit button and the back button to target.onClick, and unbind nulls the six
 * fields. The ids don't always match the field names: register_psd feeds register_pwd,
 * register_name feeds register_tel and register_codee feeds reg_code.
 */
package com.rensanix.futvres.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.register_psd, "field 'register_pwd'");
        target.register_pwd = finder.castView(view, R.id.register_psd, "field 'register_pwd'");
        view = finder.findRequiredView(source, R.id.register_name, "field 'register_tel'");
        target.register_tel = finder.castView(view, R.id.register_name, "field 'register_tel'");
        view = finder.findRequiredView(source, R.id.register_codee, "field 'reg_code'");
        target.reg_code = finder.castView(view, R.id.register_codee, "field 'reg_code'");
        // This view is both stored and given a listener, so one lookup serves the field and the
        // method, and a missing id makes binding fail for both.
        view = finder.findRequiredView(source, R.id.register_getCode, "field 'register_getCode' and method 'onClick'");
        target.register_getCode = finder.castView(view, R.id.register_getCode, "field 'register_getCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        view = finder.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'onClick'");
        target.register_btn = finder.castView(view, R.id.register_btn, "field 'register_btn'");
        // Each listener is debouncing, so a fast double tap on the submit button sends one
        // request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.register_pwd = null;
        target.register_tel = null;
        target.reg_code = null;
        target.register_getCode = null;
        target.title_name = null;
        target.register_btn = null;
    }
}
