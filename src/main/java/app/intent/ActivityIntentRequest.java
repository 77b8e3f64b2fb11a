/*
 * Base for one-shot activity launches: a subclass builds the Intent, the start methods launch it
 * from a Context, activity or fragment only when some activity resolves it, and the result methods
 * check the result code and intent before handing them to parseResult. Unresolvable intents are
 * logged as warnings instead of being thrown.
 */
package app.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.util.AppHelpers;

import java.util.Optional;

import logging.Logger;

public abstract class ActivityIntentRequest<R> {

    public abstract Intent createIntent();

    /**
     * Calls createIntent again, so each start method builds the intent twice; subclasses need to
     * return equivalent intents on every call.
     */
    public boolean canResolve(Context context) {
        return createIntent().resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Default for requests that yield no result; subclasses reading a result override it.
     */
    public R parseResult(int resultCode, Intent intent) {
        throw new UnsupportedOperationException();
    }

    /**
     * RESULT_OK with an intent goes to parseResult; RESULT_OK without one throws
     * NullResultException; any other code, such as RESULT_CANCELED, throws
     * UnexpectedResultCodeException.
     */
    public R getResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (null != intent) {
                return parseResult(resultCode, intent);
            }
            throw new NullResultException("Result intent is null!");
        } else {
            throw new UnexpectedResultCodeException();
        }
    }

    /**
     * Maps those two exceptions, and a null parse result, to an empty Optional; anything else
     * parseResult throws, such as UnsupportedOperationException, still propagates.
     */
    public Optional<R> getOptionalResult(int resultCode, Intent intent) {
        R result;
        try {
            result = getResult(resultCode, intent);
        } catch (NullResultException e) {
            Logger.log.warn(e);
            result = null;
        } catch (UnexpectedResultCodeException e) {
            Logger.log.warn(e);
            result = null;
        }
        return Optional.ofNullable(result);
    }

    public void start(Context context) {
        Intent intent = createIntent();
        if (canResolve(context)) {
            context.startActivity(intent);
        } else {
            warn(intent);
        }
    }

    public void startForResult(AppCompatActivity context, int requestCode) {
        Intent intent = createIntent();
        if (canResolve(context)) {
            context.startActivityForResult(intent, requestCode);
        } else {
            warn(intent);
        }
    }

    public void startFromFragment(Fragment fragment) {
        Context context = fragment.requireContext();
        Intent intent = createIntent();
        if (canResolve(context)) {
            fragment.startActivity(intent);
        } else {
            warn(intent);
        }
    }

    public void startFromFragmentForResult(Fragment fragment, int requestCode) {
        Context context = fragment.requireContext();
        Intent intent = createIntent();
        if (canResolve(context)) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            warn(intent);
        }
    }

    private void warn(Intent intent) {
        AppHelpers.logWarning("Activity not found for intent=%s", intent);
    }
}
