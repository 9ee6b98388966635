/*
 * Lets the user write an opinion of up to 200 characters, attach up to four images and submit it.
 * The image list ends in an empty-string placeholder until four images fill it, and addImagePath
 * keeps that shape. On submit, a mail with device info and the image paths is sent on the disk IO
 * thread. Any existing image files are then uploaded, and their returned links, joined by commas,
 * go with the text to submitFeedback. Dismissing the success dialog resets the text and the image
 * list.
 */
package app.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.feedback.FeedbackBean;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;

import app.api.BaseSettingApi;
import app.api.FeedbackApi;
import app.binding2.FeedbackFragmentBinding;
import app.crash.CrashReporter;
import app.dialog.ToastDialog;
import product.image.ImageListAdapter;
import app.image.preview.ImagePickerHelper;
import app.listener.IndexedItemCallback;
import app.mail.MailHelper;
import app.ui.BaseFragment;
import app.util.DialogHelper;
import app.exec.ThreadUtil;

import net.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends BaseFragment implements View.OnClickListener, TextWatcher, IndexedItemCallback<String> {
    private FeedbackFragmentBinding binding;
    private final BaseSettingApi uploadRepository;
    private final FeedbackApi feedbackRepository;
    /**
     * The adapter's items double as the image path list, and the empty string marks the add slot.
     */
    private ImageListAdapter imageAdapter;

    public FeedbackFragment() {
        uploadRepository = BaseSettingApi.create();
        feedbackRepository = FeedbackApi.create();
    }

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FeedbackFragmentBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        imageAdapter = new ImageListAdapter(getContext(), this);
        binding.imageList.setAdapter(imageAdapter);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.contentInput.addTextChangedListener(this);
        List<String> images = new ArrayList<>();
        // The list starts with a single empty-string entry, the placeholder slot.
        images.add("");
        imageAdapter.setItems(images);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked image paths arrive through addImagePath.
        ImagePickerHelper.handleResult(this, requestCode, resultCode, data, this::addImagePath);
    }

    private void addImagePath(String path) {
        List<String> images = imageAdapter.getItems();
        int size = images.size();
        // At four entries the last one is replaced, so [a, b, c, ""] becomes [a, b, c, d], and a
        // further pick turns [a, b, c, d] into [a, b, c, e].
        if (size == 4) {
            images.remove(size - 1);
            images.add(path);
        } else {
            // Otherwise the path goes just before the last entry, so [""] becomes [path, ""]. An
            // empty list is treated as size 1, so the insert lands at index 0.
            size = size - 1 < 0 ? 1 : size;
            images.add(size - 1, path);
        }
        imageAdapter.setItems(images);
        imageAdapter.notifyDataSetChanged();
        // The scroll view is re-measured so its height follows the changed list.
        binding.scrollView.requestLayout();
        binding.scrollView.invalidate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                goBack();
                break;
            case R.id.submitTV:
                String content = binding.contentInput.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showMessageRes(R.string.enter_opinion);
                } else {
                    Context context = getContext();
                    if (context != null) {
                        // The mail is sent in the background whether or not the upload below
                        // succeeds.
                        ThreadUtil.runOnDiskIo(() -> sendOpinionMail(context, content));
                        List<String> images = imageAdapter.getItems();
                        // More than one entry means at least one real image besides the
                        // placeholder, or four images.
                        if (images != null && images.size() > 1) {
                            DialogHelper.showLoadingMessage(getContext(), R.string.saving_picture, uploadRepository.getRequestTag());
                            List<String> paths = new ArrayList<>();
                            for (String path : images) {
                                // Empty placeholders and paths whose file no longer exists are
                                // left out of the upload.
                                if (!TextUtils.isEmpty(path)) {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        paths.add(path);
                                    }
                                }
                            }
                            uploadRepository.fetchValues(7, paths, new ResultCallback<List<String>>() {
                                @Override
                                public void onSuccess(List<String> data) {
                                    StringBuilder imageLinks = new StringBuilder();
                                    // Links are joined with commas and the trailing comma is
                                    // removed, so u1 and u2 give "u1,u2".
                                    for (String str : data)
                                        imageLinks.append(str).append(",");
                                    if (imageLinks.toString().endsWith(","))
                                        imageLinks.deleteCharAt(imageLinks.length() - 1);
                                    submitFeedback(imageLinks.toString());
                                }

                                @Override
                                public void onError(String msg) {
                                    // If the upload fails, the feedback itself is not submitted.
                                    DialogHelper.hideLoading();
                                    ToastDialog.showMessage(getContext(), msg);
                                }
                            });
                        } else {
                            // With no images, the feedback goes out with an empty link string.
                            submitFeedback("");
                        }
                    }
                }
                break;
            case R.id.addCL:
                ImagePickerHelper.openImagePicker(this);
                break;
        }
    }

    private void sendOpinionMail(Context context, String opinion) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            // If package info cannot be read, the subject falls back to the bare prefix without
            // version parts.
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String subject;
        if (pi != null) {
            String versionName = pi.versionName;
            // A missing versionName is written as the text "null", so the subject keeps its
            // layout.
            if (versionName == null) versionName = "null";
            int versionCode = pi.versionCode;
            subject = "精打细算C1" + "-" + versionName + "-" + versionCode + "-OPINION";
        } else subject = "精打细算C1";
        CrashReporter crashReporter = new CrashReporter();
        crashReporter.collectDeviceInfo(context);
        // Device details from CrashReporter are appended below the opinion text.
        opinion += "\n" + crashReporter.buildReportText(null).toString();
        // The adapter's current entries are passed as the attachment list.
        MailHelper.sendWithAttachments(subject, opinion, subject, imageAdapter.getItems());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            int len = s.length();
            // Input past 200 characters is cut back, so pasting 250 gives a count of 200. The
            // delete triggers this watcher again, and that pass finds the length within range.
            if (len > 200) {
                s.delete(200, len);
                len = s.length();
            }
            binding.setCount(len);
            binding.executePendingBindings();
        }
    }

    private void submitFeedback(String imageLinks) {
        String content = binding.contentInput.getText().toString();
        FeedbackBean params = new FeedbackBean();
        params.text = content;
        params.imageUrl = imageLinks;
        UserEntity user = UserData.getUser();
        if (user != null) {
            params.userId = user.getUserId();
            params.company = user.getCompanyName();
            params.phone = user.getMobile();
        }
        feedbackRepository.submitFeedback(getContext(), params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                // The input is cleared only after the success dialog is dismissed.
                ToastDialog.showMessageWithDismiss(getContext(), msg, dialog -> resetInput(dialog));
            }

            @Override
            public void onError(String msg) {
                ToastDialog.showMessage(getContext(), msg);
            }

            private void resetInput(DialogInterface dialog) {
                // Clearing the text fires afterTextChanged, which sets the counter back to 0.
                binding.contentInput.setText("");
                List<String> images = new ArrayList<>();
                images.add("");
                imageAdapter.setItems(images);
                binding.executePendingBindings();
            }
        });
    }

    @Override
    public void onIndexedItem(int position, String obj) {
        // The position argument is matched against view ids for the add and delete controls.
        switch (position) {
            case R.id.addCL:
                ImagePickerHelper.openImagePicker(this);
                break;
            case R.id.deleteIV:
                // After a delete, the scroll view is re-measured so its height follows the shorter
                // list.
                binding.scrollView.requestLayout();
                binding.scrollView.invalidate();
                break;
        }
    }
}
