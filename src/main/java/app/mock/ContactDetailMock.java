/*
 * Returns a success response holding one contact whose fields are fixed text, apart from the id.
 */
package app.mock;

import app.api2.MockApiHandler;

import com.welbelor.jdxs.bean.contact.ContactBean;
import com.welbelor.jdxs.bean.contact.ContactDetailResponse;

/**
 * One address-book contact; its id is the empId param.
 */
public class ContactDetailMock extends MockApiHandler<ContactDetailResponse> {
    @Override
    protected ContactDetailResponse createData() {
        ContactDetailResponse response = markSuccess(new ContactDetailResponse());
        ContactBean contact = new ContactBean();
        // The id echoes the empId param unchanged, so it stays null when that param is absent.
        contact.id = params.get("empId");
        contact.code = "code0";
        contact.name = "经手人0";
        contact.phone = "13898765432";
        contact.address = "四川省成都市武侯区";
        contact.areaId = "id0";
        contact.areaName = "区域0";
        contact.comment = "联系人备注";
        response.setData(contact);
        return response;
    }
}
